/*
 * Builds the JSON request bodies used for login, registration, profile updates, mobile number
 * verification and property enquiries. Each method creates a fresh JSONObject, puts its parameters
 * under fixed snake_case keys, and returns the serialised string. No state is shared between
 * methods, so they can be called in any order.
 */
package com.beltenor.starcore.parser

import org.json.JSONException
import org.json.JSONObject

class ProfileParser {

    companion object {

        /**
         * The social_token parameter is sent under the key "token"; the other keys match their
         * parameter names.
         */
        fun loginRequest(email: String, password: String, social_token: String, social: String): String {

            val jsonObject = JSONObject()
            try {
                jsonObject.put("email", email)
                jsonObject.put("password", password)
                jsonObject.put("token", social_token)
                jsonObject.put("social", social)

            } catch (e: JSONException) {
                // On a JSONException the stack trace is printed and whatever keys were already
                // added are still serialised and returned, so callers always get a string.
                e.printStackTrace()
            }

            return jsonObject.toString()
        }

        /**
         * All nine fields are sent as strings, including terms_and_conditions, so the caller must
         * pass it in the form the server expects.
         */
        fun registrationRequest(first_name: String, last_name: String, mobile_no: String, email: String, password: String,
                                password_confirmation: String, terms_and_conditions: String, social: String,
                                social_id: String): String {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("first_name", first_name)
                jsonObject.put("last_name", last_name)
                jsonObject.put("mobile_no", mobile_no)
                jsonObject.put("email", email)
                jsonObject.put("password", password)
                jsonObject.put("password_confirmation", password_confirmation)
                jsonObject.put("terms_and_conditions", terms_and_conditions)
                jsonObject.put("social", social)
                jsonObject.put("social_id", social_id)

            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return jsonObject.toString()
        }

        /**
         * Every profile field is always sent, empty or not, so callers that change only some
         * fields must still pass the current values of the rest.
         */
        fun updateProfileRequest(profile_image: String, first_name: String, last_name: String,
                                 gender: String, date_of_birth: String, mobile_no: String, email: String, password: String,
                                 password_confirmation: String, occupation: String, icno: String, about_me: String,
                                 nationality: String, income: String): String {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("profile_image", profile_image)
                jsonObject.put("first_name", first_name)
                jsonObject.put("last_name", last_name)
                jsonObject.put("gender", gender)
                jsonObject.put("date_of_birth", date_of_birth)
                jsonObject.put("mobile_no", mobile_no)
                jsonObject.put("email", email)
                jsonObject.put("password", password)
                jsonObject.put("password_confirmation", password_confirmation)
                jsonObject.put("occupation", occupation)
                jsonObject.put("icno", icno)
                jsonObject.put("about_me", about_me)
                jsonObject.put("nationality", nationality)
                jsonObject.put("income", income)

            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return jsonObject.toString()
        }

        /**
         * Produces a body with the single key "mobile_no".
         */
        fun verifyMobileNO(mobile_no: String): String {

            val jsonObject = JSONObject()
            try {
                jsonObject.put("mobile_no", mobile_no)

            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return jsonObject.toString()
        }

        fun enquireNow(developer_id: String, name: String, email: String, mobileNo: String, desc: String): String {
            val jsonObject = JSONObject()
            try {
                // The developer_id argument is sent under the key "property_id", not under a
                // developer key.
                jsonObject.put("property_id",developer_id)
                jsonObject.put("name",name)
                jsonObject.put("email",email)
                jsonObject.put("mobile_no",mobileNo)
                jsonObject.put("description",desc)
            }catch (e: Exception){
                e.printStackTrace()
            }

            return jsonObject.toString()
        }

    }
}

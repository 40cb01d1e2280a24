/*
 * Defines field-name strings so that callers spell each key the same way. Some constants share one
 * string, as NAME and SEARCH_NAME do, while several similar fields use different strings, so the
 * chosen constant must match the key the endpoint expects.
 */
package com.beltenor.starcore.utils.constants

class ParserConstants {
    companion object {

        /**
         * A fixed const with its own address, separate from the switchable base URL in
         * HttpConstants, so changing the stored environment has no effect on it.
         */
        const val BASE_URL = "http://vendor.example/pineapple/api/"

        const val MOBILE_NO = "mobile_no"
        const val USER_ID = "user_id"
        const val DESCRIPTION = "description"
        const val CUST_ID = "custid"
        const val NAME = "name"
        /**
         * The same string as NAME, so both constants produce an identical key.
         */
        const val SEARCH_NAME = "name"

        const val REFRESH_TOKEN = "refresh_token"

        const val TERMS_AND_CONDITIONS = "terms_and_conditions"
        const val FNAME = "fname"
        const val LNAME = "lname"

        const val EMAIL = "email"
        const val IC = "ic"
        /**
         * Differs from IC, just as DOB differs from DATE_OF_BIRTH and GENDER from SEX, so each
         * pair sends different field names.
         */
        const val ICNO = "icno"
        const val SEX = "sex"
        const val GENDER = "gender"
        const val ABOUT_ME = "about_me"
        const val DATE_OF_BIRTH = "date_of_birth"
        const val DOB = "dob"
        const val OCCUPATION = "occupation"
        const val NATIONALITY = "nationality"
        const val PROFILE_IMAGE = "profile_image"
        const val PASSWORD_CONFIRMATION = "password_confirmation"
        const val FIRST_NAME = "first_name"
        const val LAST_NAME = "last_name"
        const val PASSWORD = "password"
        const val POSTCODE = "postcode"
        const val CITY = "city"
        const val STATE = "state"

        const val ITEM_ID = "item_id"
        const val CART_ID = "cart_id"
        const val QUANTITY = "quantity"

        const val VOUCHER_TYPE = "voucher_type"
        const val TOKEN = "token"
        /**
         * A single space: isEmpty() is false for it, while isBlank() is true.
         */
        const val GUEST_TOKEN = " "
        const val PROD_ID = "pro_id"
        /**
         * Differs from PROD_ID only by the underscore, so the two are not interchangeable keys.
         */
        const val PROID = "proid"
        const val PROPERTY_ID = "property_id"
        const val PROD_REVIEW = "review"
        const val PROD_RATING = "rating"


        const val PAYMENT_METHOD = "paymentMethod"
        const val INCOME = "income"

        const val ADDRESS_ID = "address_id"
        const val CART_ITEMS = "cart_items"
        const val ORDER_ID = "orderId"

        const val TRANSACTION_ID = "transactionId"
        /**
         * Uses the general string "type", which is a different key from SOCIAL_LOGIN_TYPE's
         * "login_type".
         */
        const val SOCIAL_TYPE = "type"
        const val SOCIAL_ID = "social_id"
        const val SOCIAL_LOGIN_TYPE = "login_type"

        const val REVIEW_TITLE = "title"

        const val VARIATIONS = "variations"


        const val POINTS_USED = "spend_points"

        const val POINTS_TYPE = "trans_type"
        const val SOCIAL = "social"
        const val VOUCHER_SCAN_TYPE = "code"
        const val IS_BILL = "isBill"
        const val IS_COMPLETE = "iscomplete"

        const val IS_SHIP = "isShip"

        const val CLASSIFY_BOOKMARK = "classified_ad_id"
        const val NEW_PROPERTY_BOOKMARK = "developer_ad_id"
    }
}

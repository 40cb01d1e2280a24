/*
 * Wraps the profile-related REST calls: login, logout, registration, viewing and updating the
 * profile, mobile number verification and the country list. Each request method first checks
 * connectivity through CoreUtils, builds a JSON body with ProfileParser where the endpoint takes
 * one, and gets a call from the shared ApiInterface. It hands that call to ApiCallClass.callApi
 * with a listener that parses the returned string with Gson into a typed model and passes it to
 * the caller's callback. getInstance must run before any request method, because it is what sets
 * apiInterface.
 */
package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.ApiCallClass
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.models.nationalitylist.CountryResponse
import com.beltenor.starcore.models.profile.editProfile.EditProfileResponse
import com.beltenor.starcore.models.profile.login.LoginResponse
import com.beltenor.starcore.models.profile.logout.LogOutResponse
import com.beltenor.starcore.models.profile.phoneVerification.MobileNoVerificationResponse
import com.beltenor.starcore.models.profile.register.RegisterResponse
import com.beltenor.starcore.models.profile.viewProfile.ViewProfileResponse
import com.beltenor.starcore.parser.ProfileParser
import com.beltenor.starcore.utils.CoreUtils

import okhttp3.MediaType
import okhttp3.RequestBody

class ApiProfile {

    /**
     * Each callback interface receives the Gson-parsed model on success. Only CountryListCallBack
     * also has a failure method, so other callers get no signal when a request fails or is skipped
     * while offline.
     */
    interface LoginCallBack {
        fun onSuccess(loginResponse: LoginResponse)
    }

    interface LogOutCallBack {
        fun onLogOutSuccess(logOutResponse: LogOutResponse)
    }

    interface RegisterCallBack {
        fun onSuccess(registerResponse: RegisterResponse)
    }

    interface GetProfileCallBack {
        fun onSuccess(viewProfileResponse: ViewProfileResponse)
    }

    interface UpdateProfileCallBack {
        fun onSuccess(editProfileResponse: EditProfileResponse)
    }

    interface VerifyMobileNoCallBack {
        fun onVerifyMobileNoSuccess(mobileNoVerificationResponse: MobileNoVerificationResponse)
    }

    /**
     * onCountryListFailed receives the same raw error string that is shown in the debug dialog.
     */
    interface CountryListCallBack {
        fun onCountryListSuccess(countryRes: CountryResponse)
        fun onCountryListFailed(msg: String)
    }

    companion object {
        /**
         * Shared by every caller and replaced on each getInstance call. The request methods read
         * it with !!, so it must be set before any of them runs.
         */
        private var apiInterface: ApiInterface? = null
        private var apiProfile: ApiProfile? = null


        // Rebuilds the API interface on every call; the ApiProfile itself is created once
        fun getInstance(): ApiProfile? {
            // Retrofit's create builds the ApiInterface implementation from its declaration. It is
            // assigned before the null check, so an ApiProfile that already exists also picks up
            // the new interface.
            val component = DaggerApiClientComponent.create().exposeRetrofit()
            apiInterface = component.create(ApiInterface::class.java)

            if (apiProfile == null) {
                apiProfile = ApiProfile()
            }
            // The return type is nullable, but after the block above this value is never null.
            return apiProfile
        }
    }


    /**
     * social_token and social go to ProfileParser.loginRequest along with the credentials; how
     * they are laid out in the JSON is decided there.
     */
    fun loginUser(
        activity: Activity,
        email: String,
        password: String,
        social_token: String, social: String,
        loginCallBack: LoginCallBack
    ) {
        // When offline the method returns without invoking loginCallBack, so a screen waiting on
        // the result gets no callback.
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        // Throws NullPointerException if getInstance has not been called yet.
        val api = apiInterface!!
        // OkHttp encodes the string as UTF-8, because the media type names no charset.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            ProfileParser.loginRequest(email, password, social_token, social)
        )
        val call = api.login(requestBody)
        // Passes true where getCountryList passes false, the flag that method's comment ties to
        // the progress indicator.
        ApiCallClass.callApi(true, activity, call, object :
            BaseListener.OnWebServiceCompleteListener<String> {
            // baseObject is the raw response text. Nothing here checks a status field, so whatever
            // ApiCallClass reports as complete is parsed and handed to the caller.
            override fun onWebServiceComplete(baseObject: String) {
                val response =
                    CoreUtils.gson.fromJson(
                        baseObject,
                        LoginResponse::class.java
                    )
                loginCallBack.onSuccess(response)
            }

            // Errors only reach the debug dialog; loginCallBack is never told the login failed.
            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
            }
        })
    }

    /**
     * Sends no request body. The logout call comes straight from ApiInterface.logOut.
     */
    fun logOutUser(
        activity: Activity,
        logOutCallBack: LogOutCallBack
    ) {
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        val api = apiInterface!!

        val call = api.logOut()
        ApiCallClass.callApi(true, activity, call, object :
            BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                val response =
                    CoreUtils.gson.fromJson(
                        baseObject,
                        LogOutResponse::class.java
                    )
                logOutCallBack.onLogOutSuccess(response)
            }

            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
            }
        })
    }


    /**
     * All nine fields are Strings forwarded by position to ProfileParser.registrationRequest, so
     * swapping two arguments still compiles and sends the wrong values.
     */
    fun registerUser(
        activity: Activity,
        first_name: String, last_name: String, mobile_no: String,
        email: String, password: String, password_confirmation: String,
        terms_and_conditions: String, social: String, social_id: String,
        registerCallBack: RegisterCallBack
    ) {
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        val api = apiInterface!!
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            ProfileParser.registrationRequest(
                first_name,
                last_name,
                mobile_no,
                email,
                password,
                password_confirmation,
                terms_and_conditions, social, social_id
            )
        )
        val call = api.registration(requestBody)
        ApiCallClass.callApi(true, activity, call, object :
            BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                val response =
                    CoreUtils.gson.fromJson(
                        baseObject,
                        RegisterResponse::class.java
                    )
                registerCallBack.onSuccess(response)
            }

            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
            }
        })
    }


    /**
     * Takes no parameters beyond the activity and callback; the pending call is named profile
     * here.
     */
    fun getProfile(
        activity: Activity,
        getProfileCallBack: GetProfileCallBack
    ) {
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        val api = apiInterface!!

        val profile = api.getProfile()
        ApiCallClass.callApi(true, activity, profile, object :
            BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                val response =
                    CoreUtils.gson.fromJson(
                        baseObject,
                        ViewProfileResponse::class.java
                    )
                getProfileCallBack.onSuccess(response)
            }

            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
            }
        })
    }



    /**
     * Fourteen String fields, including the password pair, are forwarded by position to
     * ProfileParser.updateProfileRequest, whose parameter order must match this list.
     */
    fun updateProfile(
        activity: Activity, profile_image: String, first_name: String, last_name: String,
        gender: String, date_of_birth: String, mobile_no: String, email: String,
        password: String, password_confirmation: String, occupation: String, icno: String,
        about_me: String, nationality: String, income: String, updateProfileCallBack: UpdateProfileCallBack
    ) {
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        val api = apiInterface!!

        // The argument order here is the only link between each field and its place in the JSON,
        // since every argument is a String.
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            ProfileParser.updateProfileRequest(profile_image,first_name,last_name,gender,
            date_of_birth,mobile_no,email,password,password_confirmation,occupation  ,icno,
                about_me,nationality,income)
        )

        val call = api.updateProfile(requestBody)
        ApiCallClass.callApi(true, activity, call, object :
            BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                val response =
                    CoreUtils.gson.fromJson(
                        baseObject,
                        EditProfileResponse::class.java
                    )
                updateProfileCallBack.onSuccess(response)
            }

            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
            }
        })
    }


    /**
     * Sends only the mobile number, through ProfileParser.verifyMobileNO, and reports the parsed
     * result through onVerifyMobileNoSuccess.
     */
    fun verifyMobileNo(
        activity: Activity, mobile_no: String,
        verifyMobileNoCallBack: VerifyMobileNoCallBack
    ) {
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        val api = apiInterface!!
        val requestBody = RequestBody.create(
            MediaType.parse("application/json"),
            ProfileParser.verifyMobileNO(mobile_no)
        )
        val call = api.varifyMobileNo(requestBody)
        ApiCallClass.callApi(true, activity, call, object :
            BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                val response =
                    CoreUtils.gson.fromJson(
                        baseObject,
                        MobileNoVerificationResponse::class.java
                    )
                verifyMobileNoCallBack.onVerifyMobileNoSuccess(response)
            }

            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
            }
        })
    }



    /**
     * The only request method that reports failure back to its caller, as well as showing the
     * debug dialog.
     */
    fun getCountryList(
        activity: Activity,countryListCallBack: CountryListCallBack
    ) {
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        val api = apiInterface!!

        val countryList = api.getCountryList()

        // Loaded without the progress indicator
        ApiCallClass.callApi(false, activity, countryList, object :
            BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                val response = CoreUtils.gson.fromJson(baseObject, CountryResponse::class.java)
                countryListCallBack.onCountryListSuccess(response)
            }

            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
                // Runs after the dialog and forwards the same raw error text, letting the caller
                // react, for example by leaving its country picker empty.
                countryListCallBack.onCountryListFailed(baseObject)
            }
        })

    }

}

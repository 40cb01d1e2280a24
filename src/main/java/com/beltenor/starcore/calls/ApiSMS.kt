/*
 * Requests and verifies SMS codes for a phone number. getInstance sets the shared ApiInterface
 * that generateSMS and verifySMS both dereference, so it has to be called before either of them.
 * Each method sends the fixed formKey with its request through ApiCallClass.callApi and parses the
 * JSON body with CoreUtils.gson. The status flag in the response then decides between the success
 * and failure methods of that method's callback interface.
 */
package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.ApiCallClass
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.models.sms.SmsResponse
import com.beltenor.starcore.models.sms.VerifyResponse
import com.beltenor.starcore.utils.CoreUtils

class ApiSMS {

    /**
     * onSmsGenerateFailed can receive the server message, the raw error body, the exception text
     * or the empty body, depending on where the request stopped.
     */
    interface GenerateSmsCallBack {
        fun onSmsGenerated(responseMessage: String)
        fun onSmsGenerateFailed(errorMsg: String)
    }

    interface VerifySMSCallBack {
        fun onSMSVerified()
        fun onSMSVerifyFailed(verifyError: String)
    }

    fun generateSMS(
            activity: Activity,
            phoneNumer: String,
            generateSmsCallBack: GenerateSmsCallBack
    ) {

        // Without a connection no request is sent and no callback fires.
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }

        val call = apiInterface!!.generateSMS(formKey, phoneNumer)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                // An empty body shows the generic error dialog and a parse failure is logged;
                // generateSmsCallBack is told of the failure in either case.
                if (baseObject.isNullOrEmpty()) {
                    CoreUtils.showErrorDialog(activity)
                    generateSmsCallBack.onSmsGenerateFailed(baseObject)
                } else try {
                    val response = CoreUtils.gson.fromJson(baseObject, SmsResponse::class.java)
                    // If the body parses but status is false, the server's own message is passed
                    // to the failure callback.
                    if (response.status) {
                        generateSmsCallBack.onSmsGenerated(response.message)
                    } else {
                        generateSmsCallBack.onSmsGenerateFailed(response.message)
                    }

                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // A null exception message is passed on as an empty string.
                    generateSmsCallBack.onSmsGenerateFailed(ex.message ?: "")

                }
            }

            // The raw error text goes to the callback first and is then shown in the debug dialog.
            override fun onWebServiceError(baseObject: String) {
                generateSmsCallBack.onSmsGenerateFailed(baseObject)
                CoreUtils.showDebugDialog(activity, baseObject)
            }
        })
    }


    fun verifySMS(
            activity: Activity,
            pinNumber: String,
            phoneNumber: String,
            verifySmsCallBack: VerifySMSCallBack
    ) {

        // As in generateSMS, a missing connection ends the call silently.
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }

        val call = apiInterface!!.verifySMS(formKey, pinNumber, phoneNumber)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                // On this path a null or empty body only shows the generic error dialog, and
                // verifySmsCallBack receives no call.
                if (baseObject.isNullOrEmpty()) {
                    CoreUtils.showErrorDialog(activity)
                } else try {
                    val response = CoreUtils.gson.fromJson(baseObject, VerifyResponse::class.java)
                    // Verification succeeds only when the parsed status is true; otherwise the
                    // server message goes to onSMSVerifyFailed.
                    if (response.status) {
                        verifySmsCallBack.onSMSVerified()
                    } else {
                        verifySmsCallBack.onSMSVerifyFailed(response.message)
                    }

                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // A parse failure prints the stack trace and passes on the exception message,
                    // or an empty string when that message is null.
                    verifySmsCallBack.onSMSVerifyFailed(ex.message ?: "")

                }
            }

            // On a request error the raw error body is handed to verifySmsCallBack before the debug
            // dialog is shown.
            override fun onWebServiceError(baseObject: String) {
                verifySmsCallBack.onSMSVerifyFailed(baseObject)
                CoreUtils.showDebugDialog(activity, baseObject)
            }
        })
    }


    // ApiSMS object creation
    companion object {

        private var apiInterface: ApiInterface? = null
        private var apiSms: ApiSMS? = null
        /**
         * This value is sent as the first argument of both the generate request and the verify
         * request.
         */
        private var formKey: String = "identification_widget"

        /**
         * The ApiInterface is recreated from a new Dagger component on every call, but the ApiSMS
         * instance is built only once.
         */
        fun getInstance(): ApiSMS {
            apiInterface = DaggerApiClientComponent.create().exposeRetrofit().create(ApiInterface::class.java)
            if (apiSms == null) {
                apiSms = ApiSMS()
            }
            return apiSms!!
        }
    }
}

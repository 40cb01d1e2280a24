/*
 * Sends a password-reset request for an email address and reports the outcome through
 * ResetPasswordCallback. getInstance must run first, because it builds the shared ApiInterface
 * that resetPassword reads with !!. resetPassword wraps a JSON body and hands the call to
 * ApiCallClass. On success it parses the body into ResetPasswordResponse and passes on only its
 * status flag.
 */
package com.beltenor.starcore.calls

import android.app.Activity
import com.beltenor.starcore.ApiCallClass
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.models.resetpassword.ResetPasswordResponse
import com.beltenor.starcore.utils.CoreUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

class ApiResetPassword {

  fun resetPassword(
    activity: Activity,
    email: String,
    resetPassCallBack: ResetPasswordCallback
  ) {
    // When no connection is reported, the method returns without calling either callback, so the
    // caller gets no signal at all.
    if (!CoreUtils.isInternetAvailable(activity)) return
    val call = apiInterface!!.resetPassword(
      RequestBody.create(
          MediaType.parse("application/json"),
          getResetPassJson(email)
      )
    )
    ApiCallClass.callApi(
        true,
        activity,
        call,
        object : BaseListener.OnWebServiceCompleteListener<String> {
          override fun onWebServiceComplete(baseObject: String) {
            val resetPassword =
              CoreUtils.gson.fromJson(baseObject, ResetPasswordResponse::class.java)
            // Only the Boolean status reaches the caller, and the rest of the parsed response is
            // dropped.
            resetPassCallBack.onResetPassSuccess(resetPassword.status)
          }

          override fun onWebServiceError(baseObject: String) {
            CoreUtils.showDebugDialog(activity, baseObject)
            // The raw error body is shown in the debug dialog and is also passed on as the failure
            // message.
            resetPassCallBack.onResetPassFailed(baseObject)
          }
        }
    )
  }

  interface ResetPasswordCallback {
    fun onResetPassSuccess(resetPass: Boolean)

    fun onResetPassFailed(message: String)
  }

  private fun getResetPassJson(email: String): String {
    val jsonObject = JSONObject()
    try {
      jsonObject.put("email", email)
    } catch (e: JSONException) {
      e.printStackTrace()
    }
    return jsonObject.toString()
  }

  companion object {

    private var apiInterface: ApiInterface? = null
    private var apiResetPassword: ApiResetPassword? = null

    fun getInstance(): ApiResetPassword {
      // The Retrofit-backed interface is rebuilt on every call, while the ApiResetPassword
      // instance is created once and reused.
      apiInterface = DaggerApiClientComponent.create().exposeRetrofit().create(ApiInterface::class.java)
      if (apiResetPassword == null)
        apiResetPassword = ApiResetPassword()
      return apiResetPassword!!
    }
  }
}

/*
 * Fetches the base configuration from the server and reports the outcome through
 * BaseConfigCallBack. Callers get the shared instance from getInstance, which also builds the
 * ApiInterface that getBaseConfig uses, and then call getBaseConfig. The request goes through
 * ApiCallClass.callApi without a progress indicator. The raw String body is parsed with
 * CoreUtils.gson into BaseConfigResponse.
 */
package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.ApiCallClass
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.models.baseconfig.BaseConfigModel
import com.beltenor.starcore.models.baseconfig.BaseConfigResponse
import com.beltenor.starcore.utils.CoreUtils

class ApiBaseConfig {

    interface BaseConfigCallBack {
        fun onBaseConfigSuccess(configResponse: BaseConfigResponse)
        fun onBaseConfigFailed(msg: String?)
    }

    fun getBaseConfig(activity: Activity, model: BaseConfigModel, callBack: BaseConfigCallBack) {
        // With no connection the method returns at once, so neither callback method runs and the
        // caller gets no failure signal.
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        // apiInterface is assigned only in getInstance, so this line depends on getInstance having
        // run first; the model fields are passed by position in the order the ApiInterface method
        // declares them.
        val call = apiInterface!!.getBaseConfig(model.mDate, model.mVc, model.mDeviceId, model.mDeviceManufacture, model.mDeviceModel, model.mOS, model.mOsVersion, model.mVersionName)
        ApiCallClass.callApi(false, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                // An empty body is reported as a failure with the literal message "-".
                if (baseObject.length == 0) {
                    callBack.onBaseConfigFailed("-")
                } else {
                    try {
                        val response = CoreUtils.gson.fromJson(baseObject, BaseConfigResponse::class.java)
                        // A body that parses but has null data is also reported as a failure, so
                        // onBaseConfigSuccess only ever receives a response whose data is
                        // non-null.
                        if (response.data != null) {
                            callBack.onBaseConfigSuccess(response)
                        } else {
                            callBack.onBaseConfigFailed("-")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Malformed JSON ends up here, and the exception's message, which may be
                        // null, becomes the failure message.
                        callBack.onBaseConfigFailed(e.message)
                    }
                }
            }

            override fun onWebServiceError(baseObject: String) {
                // The error body is passed as the failure message before the debug dialog is shown
                // on the same activity.
                callBack.onBaseConfigFailed(baseObject)
                CoreUtils.showDebugDialog(activity, baseObject)
            }
        })
    }

    companion object {
        private var apiInterface: ApiInterface? = null
        private var apiBaseConfig: ApiBaseConfig? = null

        // The API client is rebuilt on every access; the instance itself is created once.
        fun getInstance(): ApiBaseConfig {
                apiInterface = DaggerApiClientComponent.create().exposeRetrofit().create(ApiInterface::class.java)
                if (apiBaseConfig == null) {
                    apiBaseConfig = ApiBaseConfig()
                }
                return apiBaseConfig!!
            }
    }
}

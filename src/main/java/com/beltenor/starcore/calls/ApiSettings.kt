/*
 * Reads and updates the user's notification setting through the API. Both methods check
 * connectivity, build a call on the companion apiInterface set by getInstance, and run it through
 * ApiCallClass.callApi with false as the first argument. They then parse the string body with
 * CoreUtils.gson inside try blocks, so a parse exception reports failure instead of escaping the
 * listener.
 */
package com.beltenor.starcore.calls

import android.app.Activity
import com.beltenor.starcore.ApiCallClass
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.models.settings.GetSettingsResponse
import com.beltenor.starcore.models.settings.UpdateSettingResponse
import com.beltenor.starcore.utils.CoreUtils

class ApiSettings {

    companion object {
        private var apiInterface: ApiInterface? = null
        private var apiSettings: ApiSettings? = null

        /**
         * Recreates the shared apiInterface on every call while keeping one ApiSettings instance;
         * both request methods dereference it with !!, so it must be set first.
         */
        fun getInstance(): ApiSettings {
            apiInterface = DaggerApiClientComponent.create().exposeRetrofit().create(ApiInterface::class.java)
            if (apiSettings == null) apiSettings = ApiSettings()
            return apiSettings!!
        }
    }

    interface GetSettingsCallBack {
        fun onGetSettingsSuccess(notificationStatus: Boolean)
        fun onGetSettingsFailed()
    }

    fun getSettings(activity: Activity, getSettingsCallBack: GetSettingsCallBack) {
        // No connection means an immediate return with neither the success nor the failure
        // callback.
        if (!CoreUtils.isInternetAvailable(activity)) return
        val call = apiInterface!!.getSetting()
        ApiCallClass.callApi(false, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                // An empty body shows the error dialog but calls neither callback.
                if (baseObject.isEmpty()) CoreUtils.showErrorDialog(activity)
                else {
                    try {
                        val getSettingsResponse = CoreUtils.gson.fromJson<GetSettingsResponse>(baseObject, GetSettingsResponse::class.java)
                        // Only a notification value of exactly 1 maps to true; 0 or any other
                        // number yields false.
                        if (getSettingsResponse.data != null) getSettingsCallBack.onGetSettingsSuccess(getSettingsResponse.data.notification == 1)
                        else {
                            CoreUtils.showErrorDialog(activity)
                            getSettingsCallBack.onGetSettingsFailed()
                        }
                    } catch (e: Exception) {
                        // Malformed JSON lands here and is reported as failure, without a dialog.
                        e.printStackTrace()
                        getSettingsCallBack.onGetSettingsFailed()
                    }
                }
            }

            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
                // Unlike the filter calls, server errors here also notify the caller through the
                // failure callback.
                getSettingsCallBack.onGetSettingsFailed()
            }

        })
    }

    interface UpdateSettingsCallBack {
        fun onUpdateSettingsSuccess()
        fun onUpdateSettingsFailed()
    }

    fun updateSettings(activity: Activity, notificationStatus: Int, back: UpdateSettingsCallBack) {
        if (!CoreUtils.isInternetAvailable(activity)) return
        val call = apiInterface!!.updateSetting(notificationStatus)
        ApiCallClass.callApi(false, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                // As in getSettings, an empty body shows the dialog without a callback.
                if (baseObject.isEmpty()) CoreUtils.showErrorDialog(activity)
                else {
                    try {
                        val response = CoreUtils.gson.fromJson<UpdateSettingResponse>(baseObject, UpdateSettingResponse::class.java)
                        if (response.data != null) {
                            // Success needs both a data object and a true status; if either is
                            // missing, this path calls neither callback, and failure is reported
                            // only for parse exceptions and server errors.
                            if (response.status) back.onUpdateSettingsSuccess()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        back.onUpdateSettingsFailed()
                    }
                }
            }

            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
                back.onUpdateSettingsFailed()
            }

        })
    }
}

package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.ApiCallClass
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.utils.CoreUtils

import org.json.JSONException
import org.json.JSONObject

/**
 * Registers the device's push token for the signed-in user (notification/add_token). The bearer
 * token added by NetModule tells the server which user it is.
 */
class ApiAddToken {

    companion object {
        /** Sent as device_type; the server keys tokens by user and device_id. */
        const val DEVICE_TYPE = "android"

        private var apiInterface: ApiInterface? = null

        private var apiAddToken: ApiAddToken? = null

        /**
         * apiInterface is rebuilt from a fresh component on every call, so the current base URL
         * is used; the ApiAddToken object itself is created once.
         */
        fun getInstance(): ApiAddToken {
            apiInterface = DaggerApiClientComponent.create().exposeRetrofit().create(ApiInterface::class.java)
            if (apiAddToken == null) apiAddToken = ApiAddToken()
            return apiAddToken!!
        }
    }

    interface AddTokenCallBack {
        /** status is the reply's "status" value; false when the server refused the token. */
        fun addTokenSuccess(status: Boolean)
        fun addTokenFailed()
    }

    /**
     * Runs without a progress dialog. Offline, an empty or unreadable reply and a transport error
     * all end in addTokenFailed; any parsed reply ends in addTokenSuccess with its status.
     */
    fun addToken(activity: Activity, token: String, deviceId: String, addTokenCallBack: AddTokenCallBack) {
        if (!CoreUtils.isInternetAvailable(activity)) {
            addTokenCallBack.addTokenFailed()
            return
        }
        val call = apiInterface!!.addToken(token, DEVICE_TYPE, deviceId)
        ApiCallClass.callApi(false, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                if (baseObject.isEmpty()) {
                    addTokenCallBack.addTokenFailed()
                    return
                }
                try {
                    addTokenCallBack.addTokenSuccess(JSONObject(baseObject).optBoolean("status", false))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    addTokenCallBack.addTokenFailed()
                }
            }

            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
                addTokenCallBack.addTokenFailed()
            }
        })
    }
}

/*
 * Fetches nearby places from a remote endpoint and hands the parsed NearbyResponse to a caller's
 * callback. Both request methods follow one path: return when offline, build a call through the
 * companion's apiInterface, run it via ApiCallClass.callApi, then parse a non-empty body with
 * CoreUtils.gson. The instance getter must be read before any request so apiInterface is set.
 */
package com.beltenor.starcore.calls

import android.app.Activity
import com.beltenor.starcore.ApiCallClass
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.models.google.places.NearbyResponse
import com.beltenor.starcore.utils.AwsPreference
import com.beltenor.starcore.utils.CoreUtils

class ApiGoogle {

    /**
     * When offline this returns without calling nearbyCallBack, so the caller gets no reply.
     * progress goes to callApi unchanged, and the fourth interface argument is always true.
     */
    fun getNearbyLocations(progress: Boolean, activity: Activity, location: String, radius: String, type: String, key: String, nearbyCallBack: NearbyCallBack) {
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        AwsPreference.getInstance(activity)

        // Throws a NullPointerException if apiInterface was never set, as happens when ApiGoogle
        // is constructed directly rather than through instance.
        val call = apiInterface!!.googleNearbyLocations(location, radius, type, true, key)

        ApiCallClass.callApi(progress, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                // An empty body shows the error dialog and skips the callback, so only non-empty
                // bodies are parsed.
                if (baseObject.length == 0) {
                    CoreUtils.showErrorDialog(activity, baseObject)
                } else {
                    val response = CoreUtils.gson.fromJson(baseObject, NearbyResponse::class.java)
                    nearbyCallBack.onNearbySuccess(response)
                }
            }

            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
            }
        })
    }

     /**
      * Works like getNearbyLocations with an extra keyword argument, but always passes false as
      * the progress flag.
      */
     fun getNearbyLocationsByKeyword(activity: Activity, location: String, radius: String, type: String, key: String, keyword: String, nearbyCallBack: NearbyCallBack) {
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        AwsPreference.getInstance(activity)

        val call = apiInterface!!.googleNearbyLocationsByKeyword(location, radius, type, true, key, keyword)
        ApiCallClass.callApi(false, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                if (baseObject.length == 0) {
                    CoreUtils.showErrorDialog(activity, baseObject)
                } else {
                    val response = CoreUtils.gson.fromJson(baseObject, NearbyResponse::class.java)
                    nearbyCallBack.onNearbySuccess(response)
                }
            }

            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
            }
        })
    }

    interface NearbyCallBack {
        fun onNearbySuccess(nearbyResponse: NearbyResponse)
    }

    companion object {
        private var apiGoogle: ApiGoogle? = null
        private var apiInterface: ApiInterface? = null
        val instance: ApiGoogle
            get() {
                // Runs on every read, so each access builds a new ApiInterface while the single
                // ApiGoogle object is reused.
                apiInterface = DaggerApiClientComponent.create().exposeRetrofit().create(ApiInterface::class.java)
                if (apiGoogle == null) {
                    apiGoogle = ApiGoogle()
                }
                return apiGoogle!!
            }
    }
}

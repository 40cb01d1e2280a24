/*
 * Wraps a single nearby-search request: a shared ApiNearBySearch instance builds the Retrofit call
 * from location, radius, type and keyword, runs it through ApiCallClass with an optional progress
 * indicator, and reports back through NearBySearchCallBack. Error bodies are shown in a debug
 * dialog before the failure callback. Successful bodies are parsed with Gson into a
 * NearBySearchResponse. getInstance must run first, because it fills the apiInterface that the
 * request method dereferences.
 */
package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.ApiCallClass
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.models.nearbysearch.NearBySearchResponse
import com.beltenor.starcore.utils.CoreUtils

class ApiNearBySearch {
    /**
     * Api Common Object
     */
    companion object {
        private var apiNearBySearch: ApiNearBySearch? = null
        private var apiInterface: ApiInterface? = null
        /**
         * Builds a fresh ApiInterface from a new Dagger component on every call, but creates the
         * ApiNearBySearch instance only once and returns that same one afterwards.
         */
        fun getInstance(): ApiNearBySearch {
            apiInterface = DaggerApiClientComponent.create().exposeRetrofit()
                .create(ApiInterface::class.java)
            if (apiNearBySearch == null) {
                apiNearBySearch = ApiNearBySearch()
            }
            return apiNearBySearch!!
        }
    }

    fun getNearByPlaces(
        showProgress: Boolean,
        activity: Activity,
        location: String,
        radius: String,
        type: String,
        keyword: String,
        nearbySearchCallBack: NearBySearchCallBack
    ) {
        // With no connection the method returns without a request and without calling either
        // callback method.
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        val call = apiInterface!!.starNearByLocations(location, radius, type, keyword)
        ApiCallClass.callApi(showProgress, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
                nearbySearchCallBack.onNearByFailed(baseObject)
            }

            override fun onWebServiceComplete(baseObject: String) {
                val res = CoreUtils.gson.fromJson(
                    baseObject,
                    NearBySearchResponse::class.java
                )
                nearbySearchCallBack.onNearBySuccess(res)
            }
        })
    }

    /**
     * Call back interface on webservice call complete
     */
    interface NearBySearchCallBack {
        fun onNearBySuccess(nearBySearchResponse: NearBySearchResponse)
        fun onNearByFailed(message: String)
    }
}

/*
 * Fetches location keyword suggestions for a search term, using the same singleton-and-callback
 * pattern as ApiKYC. getInstance rebuilds the shared ApiInterface and returns one lazily created
 * ApiKeywords; getLocationKeywords sends the term, parses the reply with the shared Gson and
 * reports through LocationKeywordsCallBack. Unlike the KYC calls, service errors reach the
 * callback as well as a debug dialog.
 */
package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.ApiCallClass
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.models.keywords.LocationKeywordsResponse
import com.beltenor.starcore.utils.CoreUtils

class ApiKeywords {

    companion object {
        private var apiInterface: ApiInterface? = null

        private var apiKeywords: ApiKeywords? = null

        fun getInstance(): ApiKeywords {
            apiInterface = DaggerApiClientComponent.create().exposeRetrofit().create<ApiInterface>(ApiInterface::class.java)
            if (apiKeywords == null)
                apiKeywords = ApiKeywords()
            // The !! cannot throw, because apiKeywords was assigned just above if it was null.
            return apiKeywords!!
        }
    }

    interface LocationKeywordsCallBack {
        fun onLocationKeywordsSuccess(keywords : LocationKeywordsResponse)
        fun onKeywordsFailed()
    }

    /**
     * onKeywordsFailed is called on a parse error or a service error. Offline, or an empty or
     * null-data response, leaves the callback silent.
     */
    fun getLocationKeywords(activity: Activity, searchTerm : String , locationKeywordsCallback: LocationKeywordsCallBack) {
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        val keywords = apiInterface!!.getLocationKeywords(searchTerm)
        // Passes false as the first callApi argument, where every ApiKYC call passes true.
        ApiCallClass.callApi(false, activity, keywords, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(response: String) {
                if (response.isEmpty()) {
                    CoreUtils.showErrorDialog(activity)
                    return
                }
                try {
                    val locationKeywordsResponse = CoreUtils.getGson().fromJson(response, LocationKeywordsResponse::class.java)
                    // A response that parses but has null data shows the error dialog without any
                    // callback.
                    if (locationKeywordsResponse.data != null) {
                        locationKeywordsCallback.onLocationKeywordsSuccess(locationKeywordsResponse)
                    } else {
                        CoreUtils.showErrorDialog(activity)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Also reached if onLocationKeywordsSuccess itself throws, since it runs
                    // inside this try.
                    locationKeywordsCallback.onKeywordsFailed()
                }

            }

            override fun onWebServiceError(message: String) {
                CoreUtils.showDebugDialog(activity, message)
                // The debug dialog is shown first, then the callback is told of the failure.
                locationKeywordsCallback.onKeywordsFailed()
            }
        })
    }

}

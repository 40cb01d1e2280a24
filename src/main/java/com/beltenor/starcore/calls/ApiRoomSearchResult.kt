/*
 * Fetches room-rental search results from the server and hands the parsed response to a
 * caller-supplied callback. getInstance has to run first, because it builds the shared
 * ApiInterface that getRoomSearchResults dereferences. The request goes through
 * ApiCallClass.callApi, and its listener parses the JSON body with CoreUtils.gson before routing
 * the outcome to RoomSearchResultCallBack.
 */
package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.ApiCallClass
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.models.roomrental.searchresult.RoomSearchResultResponse
import com.beltenor.starcore.utils.CoreUtils

import okhttp3.ResponseBody

import retrofit2.Call

class ApiRoomSearchResult {

    interface RoomSearchResultCallBack {
        fun onRoomResultSuccess(roomResults: RoomSearchResultResponse)

        fun onRoomResultFailed()
    }

    // API Calls starts from here
    fun getRoomSearchResults(
        activity: Activity,
        locationPropName: String,
        minPrice: String,
        maxPrice: String,
        roomType: String,
        preferences: String,
        accommodations: String,
        offset: String,
        roomSearchResultCallback: RoomSearchResultCallBack

    ) {

        // With no connection the method returns before any request is made, and neither callback
        // method is invoked.
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }

        // The filter strings are passed unchanged, followed by a fixed "10" after offset.
        val call: Call<ResponseBody> = apiInterface!!.getRoomSearchResults(
            locationPropName, minPrice, maxPrice, roomType,
            preferences, accommodations, offset, "10"
        )

        ApiCallClass.callApi(false, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {
                // A null or empty body counts as failure. A body that Gson cannot parse into
                // RoomSearchResultResponse also ends in onRoomResultFailed, after its stack trace
                // is printed.
                if (baseObject.isNullOrEmpty()) {
                    roomSearchResultCallback.onRoomResultFailed()
                } else try {
                    val response = CoreUtils.gson.fromJson(baseObject, RoomSearchResultResponse::class.java)
                    roomSearchResultCallback.onRoomResultSuccess(response)

                } catch (ex: Exception) {
                    ex.printStackTrace()
                    roomSearchResultCallback.onRoomResultFailed()
                }
            }

            // The raw error text is shown in the debug dialog before the failure callback runs.
            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
                roomSearchResultCallback.onRoomResultFailed()
            }
        })
    }


    // ApiRoomSearchResult object creation
    companion object {

        private var apiInterface: ApiInterface? = null
        private var apiRoomResults: ApiRoomSearchResult? = null

        /**
         * Each call rebuilds the ApiInterface from a new Dagger component, while the
         * ApiRoomSearchResult instance is created only once and then reused.
         */
        fun getInstance(): ApiRoomSearchResult {
            apiInterface =
                DaggerApiClientComponent.create().exposeRetrofit().create(ApiInterface::class.java)
            if (apiRoomResults == null) {
                apiRoomResults = ApiRoomSearchResult()
            }
            return apiRoomResults!!
        }

    }
}

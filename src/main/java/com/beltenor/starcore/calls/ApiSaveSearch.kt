/*
 * Saves a user's property search to the server and loads the list of saved searches. getInstance
 * sets the shared ApiInterface used by saveSearch and getSavedSearches, so it has to run before
 * either. saveSearch turns a SearchEventBus into a JSON body with getSaveSearchJson, posts it
 * through ApiCallClass.callApi and reports the response's status flag. getSavedSearches parses the
 * returned history with CoreUtils.gson and passes it to SaveHistoryCallBack.
 */
package com.beltenor.starcore.calls

import android.app.Activity
import android.util.Log

import com.beltenor.starcore.ApiCallClass
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.models.mysearchs.SearchHistoryResponse
import com.beltenor.starcore.models.savesearch.SaveSearchResponse
import com.beltenor.starcore.models.savesearch.SearchEventBus
import com.beltenor.starcore.utils.AppCore
import com.beltenor.starcore.utils.CoreUtils

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

class ApiSaveSearch {

    interface SaveSearchCallBack {
        fun onSaveSearchStatus(saveSearch: Boolean)
        fun onSaveSearchFailed(message: String)
    }

    interface SaveHistoryCallBack {
        fun onSaveHistorySuccess(response: SearchHistoryResponse)
        fun onSaveHistoryFailed(message: String)
    }

    fun saveSearch(
            activity: Activity,
            model: SearchEventBus,
            mType: String,
            saveSearchCallBack: SaveSearchCallBack
    ) {

        // With no connection no request is made and no callback fires.
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }

        // get the json of search and find the keyword and type
        val saveSearchJson = MediaType.parse("application/json").let {
            RequestBody.create(it, getSaveSearchJson(model, mType))
        }

        val call = apiInterface!!.bookmarkSearch(saveSearchJson!!)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {

                // Gson yields null for an empty body, and the safe call turns that into false.
                // onSaveSearchStatus therefore gets true only when the parsed status field is
                // true.
                val response: SaveSearchResponse? = CoreUtils.gson.fromJson(baseObject, SaveSearchResponse::class.java)
                saveSearchCallBack.onSaveSearchStatus(response?.status == true)

            }

            // Request errors pass the raw error text to onSaveSearchFailed without showing any
            // dialog.
            override fun onWebServiceError(baseObject: String) {
                saveSearchCallBack.onSaveSearchFailed(baseObject)

            }
        })
    }

    fun getSavedSearches(
            activity: Activity,
            callBack: SaveHistoryCallBack
    ) {
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }

        val call = apiInterface!!.getSaveHistory()
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceComplete(baseObject: String) {

                // A null parse result, such as one from an empty body, is reported through
                // onSaveHistoryFailed together with the raw body.
                val response: SearchHistoryResponse? = CoreUtils.gson.fromJson(baseObject, SearchHistoryResponse::class.java)
                if (response != null) {
                    callBack.onSaveHistorySuccess(response)
                } else {
                    callBack.onSaveHistoryFailed(baseObject)
                }

            }

            // Unlike saveSearch, this path shows the debug dialog before reporting the failure.
            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
                callBack.onSaveHistoryFailed(baseObject)

            }
        })
    }


    /**
     * Builds the save-search payload from the event model, keeping only one kind of location and
     * normalising the budget and built-up values. Both searchTerm and locationTerm must be
     * non-null, or the !! throws before any JSON is built.
     */
    private fun getSaveSearchJson(bus: SearchEventBus, mType: String): String {
        var displayTerm = bus.searchTerm!!
        if (displayTerm.contains("'")) {
            displayTerm = bus.searchTerm!!.replace("'", "")
        }
        var locationTerm = bus.locationTerm!!
        if (locationTerm.contains("'")) {
            locationTerm = bus.locationTerm!!.replace("'", "")
        }

        var mLocationId = bus.mLocationId
        var mPropertyId = bus.mPropertyId
        var mLat = bus.mLat
        var mLng = bus.mLng

        // Location kinds are checked in order: coordinates first, then location id, then property
        // id. With lat "3.1", lng "101.6" and location id "55", the ids are cleared and only the
        // coordinates are sent. If either coordinate is "0.0", both coordinates are blanked and
        // the ids are left as they were.
        if (mLat.isNotEmpty() && mLng.isNotEmpty()) {
            if (mLat == "0.0" || mLng == "0.0") {
                mLat = ""
                mLng = ""
            } else {
                mLocationId = ""
                mPropertyId = ""
            }
        } else if (mLocationId.isNotEmpty()) {
            mLat = ""
            mLng = ""
            mPropertyId = ""
        } else if (mPropertyId.isNotEmpty()) {
            mLat = ""
            mLng = ""
        }

        var maxBudget = bus.maxBudget
        // The comparison markers are stripped from the budgets, so ">5000" is sent as "5000" and
        // "<300" as "300".
        if (maxBudget.contains(">")) {
            maxBudget = maxBudget.replace(">", "")
        }
        var minBudget = bus.minBudget
        if (minBudget.contains("<")) {
            minBudget = minBudget.replace("<", "")
        }

        var maxBuildUp = bus.maxBuildUp
        // A maximum built-up of "0" is replaced with the fixed large value, so "0" is never sent
        // as max_builtup.
        if (maxBuildUp == "0") {
            maxBuildUp = "200000000000000"
        }

        val jsonObject = JSONObject()
        // A JSONException stops the remaining puts, but the fields already added are still
        // returned.
        try {
            jsonObject.put("title", "My_Dream_Android")
            jsonObject.put("search_term", bus.displayTerm)
            jsonObject.put("location_term", bus.locationTerm)
            jsonObject.put("property_type", bus.rentType)
            jsonObject.put("min_price", minBudget)
            jsonObject.put("max_price", maxBudget)
            jsonObject.put("bedroom", bus.bedrooms)
            jsonObject.put("bathroom", bus.bathrooms)
            jsonObject.put("min_builtup", bus.minBuiltUp)
            jsonObject.put("max_builtup", maxBuildUp)
            jsonObject.put("tenure", bus.rentTenure)
            jsonObject.put("car_park", bus.carparks)
            jsonObject.put("property_id", mPropertyId)
            jsonObject.put("location_id", mLocationId)
            jsonObject.put("lat", mLat)
            jsonObject.put("lng", mLng)
            jsonObject.put("radius", "0")
            jsonObject.put("keywords", bus.searchKeyword)
            jsonObject.put("type", mType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The payload is logged only when AppCore.isDebugMode is set.
        if (AppCore.isDebugMode) Log.d("Save_Search", jsonObject.toString())

        return jsonObject.toString()
    }

    // ApiSaveSearch object creation
    companion object {

        private var apiInterface: ApiInterface? = null
        private var apiSaveSearch: ApiSaveSearch? = null

        /**
         * The ApiInterface is rebuilt on every call, while the ApiSaveSearch instance is created
         * only once.
         */
        fun getInstance(): ApiSaveSearch {
            apiInterface =
                    DaggerApiClientComponent.create().exposeRetrofit().create(ApiInterface::class.java)
            if (apiSaveSearch == null) {
                apiSaveSearch = ApiSaveSearch()
            }
            return apiSaveSearch!!
        }

    }
}

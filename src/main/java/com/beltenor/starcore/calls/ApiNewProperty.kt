/*
 * Groups the new-property requests: a filtered property search, a detail lookup by id, a page of
 * related properties and featured articles. Each request method first returns silently when
 * CoreUtils reports no connection. It then builds a Retrofit call from the companion's
 * apiInterface, runs it through ApiCallClass and parses the string body with Gson into the
 * response model for its callback interface. getInstance has to be called before any request,
 * since it assigns that apiInterface. The search method also rewrites its filters first, choosing
 * between a coordinate-based and an id-based search.
 */
package com.beltenor.starcore.calls

import android.app.Activity

import com.beltenor.starcore.ApiCallClass
import com.beltenor.starcore.ApiInterface
import com.beltenor.starcore.BaseListener
import com.beltenor.starcore.DaggerApiClientComponent
import com.beltenor.starcore.models.newproperties.NewPropertyResponse
import com.beltenor.starcore.models.newpropertydetails.NewPropertyDetailResponse
import com.beltenor.starcore.models.relatedarticles.RelatedArticlesResponse
import com.beltenor.starcore.models.relatednewproperty.RelatedNewPropertyResponse
import com.beltenor.starcore.utils.CoreUtils

import timber.log.Timber

class ApiNewProperty {
    /**
     * Api Common Object
     */
    companion object {
        private var apiNewProperty: ApiNewProperty? = null
        private var apiInterface: ApiInterface? = null
        /**
         * Recreates apiInterface from a new Dagger component on each call, while the
         * ApiNewProperty instance itself is created once and reused.
         */
        fun getInstance(): ApiNewProperty {
            apiInterface = DaggerApiClientComponent.create().exposeRetrofit()
                .create(ApiInterface::class.java)
            if (apiNewProperty == null) {
                apiNewProperty = ApiNewProperty()
            }
            return apiNewProperty!!
        }
    }

    /**
     * Api For New Properties
     */
    fun getNewProperties(
        showProgress: Boolean,
        activity: Activity,
        locationName: String,
        propertyName: String,
        areaIds: String,
        type: String,
        priceFrom: String,
        priceTo: String,
        bedroom: String,
        bathroom: String,
        tenure: String,
        buildUpFrom: String,
        buildUpto: String,
        offset: String,
        limit: Int,
        loan: String,
        propertyId: String,
        locationId: String,
        lat: String,
        lng: String,
        searchType: String,
        radius: String,
        back: newPropertyCallBack
    ) {
        // Without a connection no request is made and back is never called.
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }

        // Working copies of the filters; searchTypes ends as either "exact" or "nearby", and the
        // others may be blanked below before the call is built.
        var searchTypes = "exact"
        var locationIds = locationId
        var propertyIds = propertyId

        var loc = locationName
        var areas = ""
        var tenures = tenure
        var latt = lat
        var longg = lng

        // Strips quotes, colons and the word locations, then turns each remaining space into a
        // comma; spaces go last so the gaps left by removed tokens also become commas. Example:
        // "locations: '12' '15'" becomes "locations: 12 15", then "locations 12 15", then " 12
        // 15", and finally ",12,15".
        if (areaIds.isNotEmpty()) {
            areas = areaIds
            if (areas.contains("'"))
                areas = areas.replace("'", "")
            if (areas.contains(":"))
                areas = areas.replace(":", "")
            if (areas.contains("locations"))
                areas = areas.replace("locations", "")
            if (areas.contains(" "))
                areas = areas.replace(" ", ",")
        }
        // When area ids are given, the location name is dropped from the request.
        if (areas.isNotEmpty()) {
            if (locationName.isNotEmpty()) {
                loc = ""
            }
        }


        if (tenure.isEmpty()) {
            tenures = ""
        }

        // Both coordinates present: if either is the literal "0.0" they are cleared and the search
        // stays exact with both ids kept; otherwise the search becomes nearby and both ids are
        // cleared. Example: lat "3.1", lng "101.6", locationId "7" sends searchType "nearby" with
        // an empty locationId.
        if (lat.isNotEmpty() && lng.isNotEmpty()) {
            if (lat == "0.0" || lng == "0.0") {

                latt = ""
                longg = ""
            } else {

                searchTypes = "nearby"
                propertyIds = ""
                locationIds = ""
            }
        } else if (locationId.isNotEmpty()) {

            // Reached only when a coordinate is missing: a location id wins, so the coordinates
            // and the property id are cleared.
            latt = ""
            longg = ""
            propertyIds = ""

        } else if (propertyId.isNotEmpty()) {

            // Only a property id: coordinates are cleared and the property id is kept. If neither
            // id is set and just one coordinate is filled, that coordinate is still sent.
            latt = ""
            longg = ""
        }

        // A name containing "Current" (case-sensitive) is never sent as the location name.
        if (loc.contains("Current")) {
            loc = ""
        }

        // Arguments are positional, so their order must match the parameter order of
        // ApiInterface.getNewProperties.
        val call = apiInterface!!.getNewProperties(
            loc,
            propertyName,
            areas,
            type,
            priceFrom,
            priceTo,
            bedroom,
            bathroom,
            tenures,
            buildUpFrom,
            buildUpto, offset, limit, loan, propertyIds,
            locationIds, latt, longg, searchTypes, radius
        )
        ApiCallClass.callApi(showProgress, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
                back.onNewPropertyFailed(baseObject)
            }

            override fun onWebServiceComplete(baseObject: String) {
                // Logs the raw body with "Res" appended under the ApiNewProperty tag.
                Timber.tag("ApiNewProperty").d("%s", baseObject + "Res")
                val res = CoreUtils.gson.fromJson(baseObject, NewPropertyResponse::class.java)
                // A null parse result goes to the failure callback, with the body plus " ." as its
                // message.
                if (res != null)
                    back.onNewPropertySuccess(res)
                else back.onNewPropertyFailed("$baseObject .")
            }
        })
    }

    fun getNewPropertyDetails(activity: Activity, id: Long, back: newPropertyDetailCallBack) {
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        val call = apiInterface!!.getNewPropertyDetails(id)
        // Always shows the progress indicator, unlike getNewProperties which lets the caller
        // choose.
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
                back.onNewPropertyDetailFailed(baseObject)
            }

            override fun onWebServiceComplete(baseObject: String) {
                val res = CoreUtils.gson.fromJson(
                    baseObject,
                    NewPropertyDetailResponse::class.java
                )
                back.onNewPropertyDetailSuccess(res)
            }
        })
    }

    fun getRelatedNewProperty(
        activity: Activity,
        id: String,
        offset: String,
        back: relatedNewPropertyCallBack
    ) {
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        // Page size is fixed at 10; only the offset comes from the caller.
        val call = apiInterface!!.relatedNewProperty(id, "10", offset)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
                back.onRelatedNewPropertyFailed(baseObject)
            }

            override fun onWebServiceComplete(baseObject: String) {
                val res = CoreUtils.gson.fromJson(
                    baseObject,
                    RelatedNewPropertyResponse::class.java
                )
                back.onRelatedNewPropertySuccess(res)
            }
        })
    }

    /**
     * Call back interface on new properties webservice call complete
     */
    interface newPropertyCallBack {
        fun onNewPropertySuccess(newPropertyResponse: NewPropertyResponse)
        fun onNewPropertyFailed(message: String)
    }

    /**
     * Call back interface on new property details webservice call complete
     */

    interface newPropertyDetailCallBack {
        fun onNewPropertyDetailSuccess(newPropertyDetailResponse: NewPropertyDetailResponse)
        fun onNewPropertyDetailFailed(message: String)
    }

    /**
     * Call back interface on related new property webservice call complete
     */
    interface relatedNewPropertyCallBack {
        fun onRelatedNewPropertySuccess(relatedNewPropertyResponse: RelatedNewPropertyResponse)
        fun onRelatedNewPropertyFailed(msg: String)
    }

    /**
     * Api for featured articles
     */
    fun getNewPropertyFeaturedContent(
        activity: Activity,
        limit: String,
        mId: String,
        back: NewPropertyRelatedArticlesCallBack
    ) {
        if (!CoreUtils.isInternetAvailable(activity)) {
            return
        }
        // Asks for limit articles for mId, starting at offset 0.
        val call = apiInterface!!.getNewPropertyArticles(limit, "0", mId)
        ApiCallClass.callApi(true, activity, call, object : BaseListener.OnWebServiceCompleteListener<String> {
            // Errors only show the debug dialog; back is not notified, as
            // NewPropertyRelatedArticlesCallBack has only a success method.
            override fun onWebServiceError(baseObject: String) {
                CoreUtils.showDebugDialog(activity, baseObject)
            }

            override fun onWebServiceComplete(baseObject: String) {
                val res = CoreUtils.gson.fromJson(
                    baseObject,
                    RelatedArticlesResponse::class.java
                )
                back.onNewPropertyRelatedArticleSuccess(res)
            }
        })
    }

    /**
     * Call back interface on related articles webservice call complete
     */
    interface NewPropertyRelatedArticlesCallBack {
        fun onNewPropertyRelatedArticleSuccess(featuredContentResponse: RelatedArticlesResponse)
    }
}

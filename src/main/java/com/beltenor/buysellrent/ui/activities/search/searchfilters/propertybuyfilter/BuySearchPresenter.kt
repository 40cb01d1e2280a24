/*
 * Runs the buy-property search screen's requests and passes the results to the bound view.
 * searchProperties resets the cached buy data before querying, then converts the response with
 * CloudUtils and hands over the list and the hit count. getNewProperties stores an empty list
 * under "BuyResultsNew" before each request. getSearchKeywords rebuilds the autocomplete
 * suggestions and expects the activity to be a BuySearchActivity.
 */
package com.beltenor.buysellrent.ui.activities.search.searchfilters.propertybuyfilter

import android.app.Activity

import com.google.android.gms.maps.model.LatLng
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.CloudUtils
import com.beltenor.buysellrent.utils.parser.AutoCompleteParser
import com.beltenor.buysellrent.view.custom.searchview.FilterMaterialSearchView
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import com.beltenor.starcore.calls.ApiCommon
import com.beltenor.starcore.calls.ApiKeywords
import com.beltenor.starcore.calls.ApiNewProperty
import com.beltenor.starcore.models.keywords.LocationKeywordsResponse
import com.beltenor.starcore.models.newproperties.NewPropertyResponse
import com.beltenor.starcore.models.search.AWSSearchResponse

import io.paperdb.Paper

import java.util.ArrayList

import timber.log.Timber

class BuySearchPresenter(buySearchView: BuySearchView) :
    BasePresenter<BuySearchView>(buySearchView) {

    fun searchProperties(
        activity: Activity,
        orSearch: Boolean,
        searchTerm: String,
        bedroom: String,
        bedroomCount: Int,
        bathroom: String,
        carpark: String,
        budget: String,
        minimumBudget: String,
        maximumBudget: String,
        searckKeywords: String,
        tenure: String,
        propertyType: String,
        locations: String,
        areaIds: String,
        propertySize: String,
        minimumBuild: String,
        maximumBuild: String,
        section: Int,
        propertyId: String,
        locationId: String,
        latitude: String,
        longitude: String,
        radius: Int
    ) {
        // The reset runs before the request is sent, so the success handler works from freshly
        // reset buy data.
        CloudUtils.resetAllBuyData()
        // Only the search term is changed: it is trimmed, so " Ampang " goes out as "Ampang". The
        // other filters pass through as given, with literal zeros on each side of section.
        ApiCommon.getInstance()!!.getBuyPropertySearch(
            activity, orSearch, searchTerm.trim(),
            bedroom, bedroomCount,
            bathroom, carpark,
            budget, minimumBudget, maximumBudget, searckKeywords,
            tenure, propertyType,
            locations, areaIds, propertySize,
            minimumBuild, maximumBuild,
            0, section, 0,
            propertyId, locationId,
            latitude, longitude,
            radius,
            object : ApiCommon.SearchCallBack {
                override fun onSuccess(baseObject: AWSSearchResponse) {
                    Timber.d("results Buy Results:$baseObject")

                    // The same section value is given to setBuyData, and the total comes from the
                    // same response object.
                    view.getSearchResults(
                        CloudUtils.setBuyData(baseObject, false, section),
                        CloudUtils.getTotalHits(baseObject)
                    )

                }
            })
    }

    fun getSearchKeywords(activity: Activity, queryText: String, cast: FilterMaterialSearchView) {
        ApiKeywords.getInstance().getLocationKeywords(
            activity,
            queryText,
            object : ApiKeywords.LocationKeywordsCallBack {
                // The flag is also set on failure, so it becomes true whichever callback runs. The
                // cast throws ClassCastException if any other activity type is passed.
                override fun onKeywordsFailed() {
                    (activity as BuySearchActivity).search = true
                }

                override fun onLocationKeywordsSuccess(keywords: LocationKeywordsResponse) {
                    // The order matters: the old index is cleared before the new keywords are
                    // parsed, and the view is emptied before setSearchViews refills it.
                    AutoCompleteParser.clearSearchIndex()
                    AutoCompleteParser.autoCompletePresenterParser(activity, keywords, cast)
                    cast.clear()
                    AutoCompleteParser.setSearchViews(activity, cast, false)
                    cast.notifyDataChanged() //to notify the datasource that the dataset has changed
                    (activity as BuySearchActivity).search = true
                }
            })
    }

    /**
     * The activity parameter is unused. The view gets the display term, empty strings for both
     * names, and the coordinates as text, so 3.15, 101.7 becomes "3.15" and "101.7".
     */
    fun getCoordinateName(displayTerm: String, activity: Activity, latLng: LatLng) {
        view.setLocationArea(displayTerm, "", "", latLng.latitude.toString(), latLng.longitude.toString())
    }

    override fun onViewDestroyed() {
        view.hideLoading()
    }

    fun getNewProperties(
        activity: Activity, locations: String, propertyName: String, areaIds: String, type: String,
        priceFrom: String, priceTo: String, bedroom: String, bathroom: String, tenure: String,
        buildUpFrom: String, buildUpTo: String, offset: String, limit: String, loan: String,
        propertyId: String, locationId: String, lat: String, lng: String, searchType: String,
        radius: String

    ) {
        // Writing the empty list first means a failed or empty response never leaves the previous
        // search's items under this key.
        Paper.book().write("BuyResultsNew", ArrayList<PropertyListingViewModel>())
        // limit arrives as text and is converted here. A non-numeric value throws
        // NumberFormatException before any request is made.
        ApiNewProperty.getInstance().getNewProperties(false, activity, locations, propertyName, areaIds, type, priceFrom, priceTo, bedroom, bathroom,
            tenure, buildUpFrom, buildUpTo, offset, limit.toInt(), loan, propertyId, locationId, lat, lng,
            searchType, radius,
            object : ApiNewProperty.newPropertyCallBack {
                override fun onNewPropertySuccess(newPropertyResponse: NewPropertyResponse) {
                    val data = ArrayList<PropertyListingViewModel>()
                    for (newData in newPropertyResponse.data) {
                        data.add(PropertyListingViewModel(newData))
                    }
                    // An empty response keeps the empty list written before the call. The total
                    // count is stored and sent to the view either way.
                    if (data.isNotEmpty()) {
                        Paper.book().write("BuyResultsNew",data)
                    }

                    Paper.book().write("newpropertytotal",newPropertyResponse.total_count)

                    view.getNewProperty(data, newPropertyResponse.total_count)

                }

                // On failure the view gets the no-argument getSearchResults, not getNewProperty.
                override fun onNewPropertyFailed(message: String) {
                    view.getSearchResults()
                }
            })

    }


}

/*
 * Drives the rent search results screen by sending filtered, paged rent searches, filling the
 * autocomplete search view from location keywords, and formatting the result count. Search and
 * keyword calls return through callbacks. On a search success, the total hit count is written into
 * the host activity and the parsed page is pushed to the view. A start index of zero first clears
 * the rent results stored in CloudUtils. The search and keyword callbacks cast the passed Activity
 * to RentSearchResultsActivity, so callers must pass that activity.
 */
package com.beltenor.buysellrent.ui.activities.search.searchresults.rent

import android.app.Activity
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.CloudUtils
import com.beltenor.buysellrent.utils.parser.AutoCompleteParser
import com.beltenor.buysellrent.view.custom.searchview.FilterMaterialSearchView
import com.beltenor.starcore.calls.ApiCommon
import com.beltenor.starcore.calls.ApiKeywords
import com.beltenor.starcore.models.keywords.LocationKeywordsResponse
import com.beltenor.starcore.models.search.AWSSearchResponse
import timber.log.Timber

class RentSearchResultsPresenter(propertySearchResultsView: RentSearchResultsView) :
    BasePresenter<RentSearchResultsView>(propertySearchResultsView) {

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
        furnishing: String,
        tenure: String,
        propertyType: String,
        locations: String,
        areaIds: String,
        propertySize: String,
        minimumBuild: String,
        maximumBuild: String,
        startIndex: Int,
        sortType: Int,
        propertyId: String,
        locationId: String,
        latitude: String,
        longitude: String,
        radius: Int
    ) {

        // Only the first page clears stored rent results; requests with startIndex > 0 leave them
        // in place.
        if (startIndex == 0) {
            CloudUtils.resetAllRentData()//Reset all Rent search results
        }

        // The search term is trimmed before sending, while every other filter passes through as
        // given; getInstance is asserted non-null and throws if it returns null.
        ApiCommon.getInstance()!!.getRentPropertySearch(activity, orSearch, searchTerm.trim(), bedroom, bedroomCount, bathroom, carpark, budget, minimumBudget, maximumBudget, furnishing, tenure, propertyType, locations, areaIds, propertySize, minimumBuild, maximumBuild, startIndex, sortType, propertyId, locationId, latitude, longitude, radius,
            object : ApiCommon.SearchCallBack {
                override fun onSuccess(baseObject: AWSSearchResponse) {
                    Timber.d("results Rent Results:%s", baseObject)
                    (activity as RentSearchResultsActivity).totalRecords = CloudUtils.getTotalHits(baseObject)
                    // The flag tells setRentData whether this is a later page: startIndex 20
                    // passes true, and startIndex 0 passes false.
                    view.getSearchResults(CloudUtils.setRentData(baseObject, startIndex > 0))
                }


            })
    }

    fun getSearchKeywords(activity: Activity, queryText: String, cast: FilterMaterialSearchView) {
        ApiKeywords.getInstance().getLocationKeywords(activity, queryText, object : ApiKeywords.LocationKeywordsCallBack {
            override fun onLocationKeywordsSuccess(keywords: LocationKeywordsResponse) {
                // The old suggestion index is cleared before parsing. The search view is then
                // cleared, refilled and notified in that order, so it redraws with only the new
                // suggestions.
                AutoCompleteParser.clearSearchIndex()

                //Parsing functions
                AutoCompleteParser.autoCompletePresenterParser(activity, keywords, cast)

                cast.clear()
                AutoCompleteParser.setSearchViews(activity, cast, false)
                cast.notifyDataChanged()

                (activity as RentSearchResultsActivity).search = true
            }

            // Sets the same search flag as the success path, so it ends up true after either
            // outcome; the existing suggestions are left unchanged.
            override fun onKeywordsFailed() {
                (activity as RentSearchResultsActivity).search = true

            }

        })
    }

    /**
     * Reports the point with empty place and location names, turning latitude and longitude into
     * strings.
     */
    fun getCoordinateName(displayTerm: String, activity: Activity, latLng: LatLng) {
        view.setLocationArea(displayTerm,"","", latLng.latitude.toString() ,latLng.longitude.toString())

    }

    /**
     * Hides the loading indicator when the view goes away.
     */
    override fun onViewDestroyed() {
        view.hideLoading()
    }

    fun setTotalResult(textView: TextView, offset: Int, total: Int) {
        // The larger of offset and total is shown as the total, so offset 20 with total 15 reads
        // 20 of 20 results.
        textView.text = "$offset of ${if (total < offset) offset else total} results"
    }

}

/*
 * Runs the rent search screen's data calls. Each request method sends one call through an API
 * singleton and handles it in an anonymous callback. The callback either hands results to the
 * RentSearchView given at construction or updates the calling activity. A property search clears
 * stored rent data, then passes the converted listings and the hit count to the view. Keyword
 * lookups rebuild the search view's autocomplete suggestions. Coordinate lookups turn a returned
 * area list into the two names the view shows. Callbacks cast the activity to RentSearchActivity,
 * so callers must pass that activity.
 */
package com.beltenor.buysellrent.ui.activities.search.searchfilters.propertyrentfilter

import android.app.Activity

import com.google.android.gms.maps.model.LatLng
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.CloudUtils
import com.beltenor.buysellrent.utils.parser.AutoCompleteParser
import com.beltenor.buysellrent.view.custom.searchview.FilterMaterialSearchView
import com.beltenor.starcore.calls.ApiCommon
import com.beltenor.starcore.calls.ApiKeywords
import com.beltenor.starcore.calls.ApiSearchFilters
import com.beltenor.starcore.models.keywords.LocationKeywordsResponse
import com.beltenor.starcore.models.search.AWSSearchResponse

import timber.log.Timber

class RentSearchPresenter(propertySearchView: RentSearchView) :
    BasePresenter<RentSearchView>(propertySearchView) {

    fun searchProperties(
        activity: Activity, orSearch: Boolean,
        searchTerm: String, bedroom: String, bedroomCount: Int, bathroom: String,
        carpark: String, budget: String, minimumBudget: String, maximumBudget: String,
        furnishing: String, tenure: String, propertyType: String, locations: String,
        areaIds: String, propertySize: String, minimumBuild: String,
        maximumBuild: String, propertyId: String, locationId: String, latitude: String,
        longitude: String, radius: Int
    ) {

        // Stored rent results are cleared before every request. Unlike the buy search, there is no
        // start index here that could skip this step.
        CloudUtils.resetAllRentData()

        // The search term is trimmed of surrounding whitespace, and two fixed zeros are sent where
        // no caller values exist. The !! throws NullPointerException if the singleton is null.
        ApiCommon.getInstance()!!.getRentPropertySearch(activity, orSearch, searchTerm.trim(),
            bedroom, bedroomCount, bathroom, carpark, budget,
            minimumBudget, maximumBudget, furnishing, tenure, propertyType,
            locations, areaIds, propertySize, minimumBuild, maximumBuild, 0, 0,
            propertyId, locationId, latitude, longitude, radius, object : ApiCommon.SearchCallBack {
                override fun onSuccess(baseObject: AWSSearchResponse) {
                    Timber.d("resultsRent Results:$baseObject")
                    view.getSearchResults(
                        CloudUtils.setRentData(baseObject, false),
                        CloudUtils.getTotalHits(baseObject)
                    )
                }
            })
    }

    /**
     * Both the success path and the failure path end by setting the activity's search flag to
     * true.
     */
    fun getSearchKeywords(activity: Activity, queryText: String, cast: FilterMaterialSearchView) {
        ApiKeywords.getInstance().getLocationKeywords(
            activity,
            queryText,
            object : ApiKeywords.LocationKeywordsCallBack {
                override fun onKeywordsFailed() {
                    (activity as RentSearchActivity).search = true
                }

                override fun onLocationKeywordsSuccess(keywords: LocationKeywordsResponse) {
                    // The parser index is cleared and refilled from the response, and the search
                    // view's entries are cleared and rebuilt. The view is notified only after
                    // that, so it refreshes once, with the finished list.
                    AutoCompleteParser.clearSearchIndex()
                    AutoCompleteParser.autoCompletePresenterParser(activity, keywords, cast)
                    cast.clear()
                    AutoCompleteParser.setSearchViews(activity, cast, false)
                    cast.notifyDataChanged()
                    (activity as RentSearchActivity).search = true
                }
            })
    }

    /**
     * Looks up the area name for the given coordinates and passes it to the view
     */
    fun getCoordinateName(displayTerm: String, activity: Activity, latLng: LatLng) {
        ApiSearchFilters.getInstance().getLocationNameFromCoordinates(
            activity,
            latLng.latitude,
            latLng.longitude,
            object : ApiSearchFilters.LocationNameCallBack {
                override fun onLocationNameSuccess(areaList: ArrayList<String>) {
                    // An empty list leaves the view untouched.
                    if (!areaList.isEmpty()) {
                        if (!areaList.isEmpty()) {
                            var area = ""
                            var pName = ""
                            // With exactly two entries, such as [X, Y], the view gets Y as its
                            // second argument and X as its third. With one entry, or with more
                            // than two, the first entry fills both, and the rest are ignored.
                            if (areaList.size == 2) {
                                area += areaList[0] + " " + areaList[1]
                                pName = areaList[0]
                                area = areaList[1]
                            } else {
                                area += areaList[0]
                                pName = areaList[0]
                                area = areaList[0]
                            }
                            view.setLocationArea(displayTerm, area, pName)
                        }
                    }
                }

            })

    }

    override fun onViewDestroyed() {
        view.hideLoading()
    }


}

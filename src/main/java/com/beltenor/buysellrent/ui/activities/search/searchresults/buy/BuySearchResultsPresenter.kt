/*
 * Backs the buy search results screen. It runs paged property searches per section, fetches
 * new-property listings, refreshes location autocomplete and formats the result count text. Search
 * callbacks write each section's total onto the calling activity and pass converted listings to
 * the BuySearchResultsView given at construction. New-property results are also written to Paper
 * storage. Stored buy data for a section is cleared only when a search starts at index zero.
 * Callbacks cast the activity to BuySearchResultsActivity, so callers must pass that activity.
 */
package com.beltenor.buysellrent.ui.activities.search.searchresults.buy

import android.app.Activity
import android.widget.TextView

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

class BuySearchResultsPresenter(searchBuyResultsView: BuySearchResultsView) : BasePresenter<BuySearchResultsView>(searchBuyResultsView){

    fun searchProperties(
        activity: Activity, orSearch: Boolean, searchTerm: String, bedroom: String,
        bedroomCount: Int, bathroom: String, carpark: String, budget: String,
        minimumBudget: String, maximumBudget: String, searchKeyword: String,
        tenure: String, propertyType: String, locations: String, areaIds: String,
        propertySize: String, minimumBuild: String, maximumBuild: String, startIndex: Int,
        section: Int, sortType: Int, propertyId: String, locationId: String, latitude: String,
        longitude: String, radius: Int
    ) {

        if(startIndex == 0) CloudUtils.resetAllBuyData(section)

        ApiCommon.getInstance()!!.getBuyPropertySearch(activity,orSearch, searchTerm.trim(), bedroom,
            bedroomCount, bathroom, carpark, budget, minimumBudget,
            maximumBudget, searchKeyword, tenure, propertyType,
            minimumBuild, maximumBuild, locations, areaIds, propertySize,
            startIndex, section, sortType, propertyId, locationId, latitude, longitude, radius,
            object : ApiCommon.SearchCallBack {
            override fun onSuccess(baseObject: AWSSearchResponse) {
                // Any positive start index counts as loading more: startIndex 20 gives true and 0
                // gives false. The flag and the section go to the converter along with the
                // response.
                val isLoadMoreAction  = (startIndex > 0);
                // Section 0, and any section other than 2 or 3 (such as 1), updates the overall
                // total. Sections 2 and 3 each have their own counter.
                when (section) {
                    0 -> (activity as BuySearchResultsActivity).totalRecordsAll = CloudUtils.getTotalHits(baseObject)
                    2 -> (activity as BuySearchResultsActivity).totalSubSale = CloudUtils.getTotalHits(baseObject)
                    3 -> (activity as BuySearchResultsActivity).totalAuction = CloudUtils.getTotalHits(baseObject)
                    else -> (activity as BuySearchResultsActivity).totalRecordsAll = CloudUtils.getTotalHits(baseObject)
                }
                view.getSearchResults(CloudUtils.setBuyData(baseObject, isLoadMoreAction,  section))
            }
        })
    }

    /**
     * Works like the rent screen's keyword lookup, but sets the search flag on
     * BuySearchResultsActivity on both success and failure.
     */
    fun getSearchKeywords(activity: Activity, queryText: String, cast: FilterMaterialSearchView){
        ApiKeywords.getInstance().getLocationKeywords(activity, queryText, object :
            ApiKeywords.LocationKeywordsCallBack {
            override fun onKeywordsFailed() {
                (activity as BuySearchResultsActivity).search = true
            }
            override fun onLocationKeywordsSuccess(keywords: LocationKeywordsResponse) {
                AutoCompleteParser.clearSearchIndex()
                AutoCompleteParser.autoCompletePresenterParser(activity,keywords, cast)
                cast.clear()
                AutoCompleteParser.setSearchViews(activity, cast, false)
                cast.notifyDataChanged()
                (activity as BuySearchResultsActivity).search = true
            }
        })
    }

    /**
     * Passes the raw coordinates to the view without resolving an area name
     */
    fun getCoordinateName(displayTerm: String, activity: Activity, latLng: LatLng) {
        // The coordinates become their default Double text, so a latitude of 3.1 is passed as
        // "3.1".
        view.setLocationArea(displayTerm, "", "", latLng.latitude.toString(), latLng.longitude.toString())
    }

    override fun onViewDestroyed() {
        view.hideLoading()
    }

    fun getNewProperties(
        activity: Activity, locations: String, propertyName: String, areaIds: String,
        type: String, priceFrom: String, priceTo: String, bedroom: String, bathroom: String,
        tenure: String, buildUpFrom: String, buildUpTo: String, offset: String,
        limit: String, loan: String, propertyId: String, locationId: String, lat: String, lng: String, searchType: String, radius: String
    ) {
        // limit is parsed with toInt, which throws NumberFormatException for non-numeric text,
        // while offset is passed on as a string. The leading false is a fixed flag.
        ApiNewProperty.getInstance().getNewProperties(
            false,activity,locations, propertyName, areaIds, type, priceFrom, priceTo, bedroom,
            bathroom, tenure, buildUpFrom, buildUpTo, offset, limit.toInt(), loan, propertyId, locationId, lat, lng, searchType, radius, object : ApiNewProperty.newPropertyCallBack {
                override fun onNewPropertySuccess(newPropertyResponse: NewPropertyResponse) {
                    // Each returned item is wrapped in a listing view model. The list and the
                    // total count are written to Paper under fixed keys before the view receives
                    // the list, so both can be read back from storage later.
                    val finalData = ArrayList<PropertyListingViewModel>()
                    for(item in newPropertyResponse.data){
                        finalData.add(PropertyListingViewModel(item))
                    }
                    (activity as BuySearchResultsActivity).totalNew = newPropertyResponse.total_count
                    Paper.book().write("BuyResultsNew", finalData)
                    Paper.book().write("newpropertytotal", newPropertyResponse.total_count)
                    view.getNewProperty(finalData)
                }
                override fun onNewPropertyFailed(message: String) {

                }
            })

    }

    /**
     * Shows the offset reached against the total, raising the total to the offset when it is
     * smaller. Offset 20 with total 15 gives "20 of 20 results". Offset 10 with total 50 gives "10
     * of 50 results".
     */
    fun setTotalResult(textView: TextView, offset: Int, total: Int){
        var finalTotal = total

        if(finalTotal < offset){
            finalTotal = offset
        }
        textView.text = "$offset of $finalTotal results"
    }
}

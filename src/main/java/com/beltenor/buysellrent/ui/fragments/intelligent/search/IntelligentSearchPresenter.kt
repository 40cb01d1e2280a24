/*
 * Connects the search history screen to three API singletons, turns their responses into view
 * models and hands them back to the view. getSearchHistory stands alone, while searchProperties
 * and getNewProperties form a chain that the view links: the buy-search callback calls back into
 * the view, which then calls getNewProperties. The presenter and the fragment share state through
 * the Paper keys "BuyResultsNew" and "newpropertytotal", and through CloudUtils' buy data, which
 * is reset at the start of each search.
 */
package com.beltenor.buysellrent.ui.fragments.intelligent.search

import android.app.Activity
import android.widget.Toast

import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.CloudUtils
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import com.beltenor.buysellrent.viewmodel.SearchHistoryViewModel
import com.beltenor.starcore.calls.ApiCommon
import com.beltenor.starcore.calls.ApiNewProperty
import com.beltenor.starcore.calls.ApiSaveSearch
import com.beltenor.starcore.models.mysearchs.SearchHistoryResponse
import com.beltenor.starcore.models.newproperties.NewPropertyResponse
import com.beltenor.starcore.models.search.AWSSearchResponse

import io.paperdb.Paper
import kotlinx.android.synthetic.main.fragment_search_history.*

import timber.log.Timber

class IntelligentSearchPresenter(intelligentSearchView: IntelligentSearchView):
    BasePresenter<IntelligentSearchView>(intelligentSearchView) {

    fun getSearchHistory(activity: Activity) {
        // Each entry in response.data is wrapped in a SearchHistoryViewModel, and the original
        // order is kept.
        ApiSaveSearch.getInstance().getSavedSearches(activity, object : ApiSaveSearch.SaveHistoryCallBack {
            override fun onSaveHistorySuccess(response: SearchHistoryResponse) {
                val saveHistoryArray = ArrayList<SearchHistoryViewModel>()

                for (data in response.data) {
                    saveHistoryArray.add(SearchHistoryViewModel(data))
                }

                // An empty history also reaches the view, which then clears its list.
                view.onGetSearchHistory(saveHistoryArray)
            }

            // The cast to the concrete fragment works only while the view is an
            // IntelligentSearchFragment; any other view implementation would throw
            // ClassCastException here.
            override fun onSaveHistoryFailed(message: String) {
                (view as IntelligentSearchFragment).swipe_search_history.isRefreshing = false
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun searchProperties(activity: Activity,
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
                         radius: Int) {
        // Runs before the request is sent, ahead of setBuyData in the success callback.
        CloudUtils.resetAllBuyData()
        // The search term is trimmed before sending. The literal zeros fill fixed positions in the
        // call, and section is passed through unchanged.
        ApiCommon.getInstance()!!.getBuyPropertySearch(activity,
            orSearch, searchTerm.trim(), bedroom, bedroomCount, bathroom, carpark, budget, minimumBudget, maximumBudget, searckKeywords, tenure, propertyType, minimumBuild, maximumBuild, locations, areaIds, propertySize,
            0, section, 0, propertyId, locationId, latitude, longitude, radius, object : ApiCommon.SearchCallBack {
                // Only a success callback is handled, so the view hears nothing unless the search
                // returns.
                override fun onSuccess(baseObject: AWSSearchResponse) {
                    Timber.d("results Buy Results:$baseObject")
                    // The list comes from setBuyData with false and the caller's section, and the
                    // total comes from getTotalHits on the same response.
                    view.getSearchResults(CloudUtils.setBuyData(baseObject, false, section), CloudUtils.getTotalHits(baseObject))
                }
            })
    }

    fun getNewProperties(activity: Activity,
                         locations: String, propertyName: String, areaIds: String, type: String, priceFrom: String,
                         priceTo:String, bedroom: String, bathroom: String, tenure: String, buildUpFrom: String,
                         buildUpTo: String, offset: String, limit: String, loan: String, propertyId: String, locationId: String, lat: String,
                         lng: String, searchType: String, radius: String
    ) {
        // An empty list is stored first, so if the request fails the key holds an empty list
        // instead of the previous search's new properties.
        Paper.book().write("BuyResultsNew", ArrayList<PropertyListingViewModel>())
        // limit.toInt() turns the fragment's "10" into 10; a non-numeric limit would throw
        // NumberFormatException before any request is made.
        ApiNewProperty.getInstance().getNewProperties(true, activity, locations, propertyName, areaIds, type, priceFrom, priceTo, bedroom, bathroom, tenure, buildUpFrom, buildUpTo, offset, limit.toInt(), loan, propertyId, locationId, lat, lng, searchType, radius, object: ApiNewProperty.newPropertyCallBack{
            override fun onNewPropertySuccess(newPropertyResponse: NewPropertyResponse) {
                val newPropertyArray = ArrayList<PropertyListingViewModel>()

                for (data in newPropertyResponse.data) {
                    newPropertyArray.add(PropertyListingViewModel(data))
                }

                // An empty result skips the write, because the key already holds an empty list
                // from the reset above.
                if (!newPropertyArray.isEmpty()) {
                    Paper.book().write("BuyResultsNew", newPropertyArray)
                }
                // The total is stored even when the list is empty, and it is also passed to the
                // view together with the list.
                Paper.book().write("newpropertytotal", newPropertyResponse.total_count)
                view.getNewProperty(newPropertyArray, newPropertyResponse.total_count)
            }

            // A failure falls back to the view's no-argument getSearchResults, so the results
            // screen still opens with only the buy data.
            override fun onNewPropertyFailed(message: String) {
               view.getSearchResults()
            }
        })
    }
}

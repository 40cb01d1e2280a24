/*
 * Runs a rent property search and passes the results to the attached view. searchProperties clears
 * the rent data held in CloudUtils and sends the request through the shared ApiCommon instance.
 * The callback turns the response into a listing list and a total hit count and hands both to
 * view.getSearchResults. Only the success callback is handled here.
 */
package com.beltenor.buysellrent.ui.fragments.search.rent

import android.app.Activity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.CloudUtils
import com.beltenor.starcore.calls.ApiCommon
import com.beltenor.starcore.models.search.AWSSearchResponse
import timber.log.Timber

class RentSearchPresenter(rentSearchView: RentSearchView) : BasePresenter<RentSearchView>(rentSearchView) {
    /**
     * Hides the loading indicator when the view goes away, so it is not left showing.
     */
    override fun onViewDestroyed() {
        view.hideLoading()
    }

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
        propertyId: String,
        locationId: String,
        latitude: String,
        longitude: String,
        radius: Int
    ) {
        // The reset runs before the request is sent, so it always happens before the callback sets
        // new rent data.
        CloudUtils.resetAllRentData()
        val api = ApiCommon.getInstance()
        // The !! throws NullPointerException if getInstance returns null. The search term is
        // trimmed, and two literal zeros follow maximumBuild.
        api!!.getRentPropertySearch(
            activity,
            orSearch,
            searchTerm.trim(),
            bedroom,
            bedroomCount,
            bathroom,
            carpark,
            budget,
            minimumBudget,
            maximumBudget,
            furnishing,
            tenure,
            propertyType,
            locations,
            areaIds,
            propertySize,
            minimumBuild,
            maximumBuild,
            0,
            0,
            propertyId,
            locationId,
            latitude,
            longitude,
            radius,
            object : ApiCommon.SearchCallBack {
                // The listing list and the hit count are both read from the same response object.
                override fun onSuccess(baseObject: AWSSearchResponse) {
                    Timber.d("results Rent Results:$baseObject")
                    view.getSearchResults(
                        CloudUtils.setRentData(baseObject, false),
                        CloudUtils.getTotalHits(baseObject)
                    )
                }
            }
        )
    }
}

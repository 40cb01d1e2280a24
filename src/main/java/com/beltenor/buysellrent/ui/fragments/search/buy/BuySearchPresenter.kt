/*
 * Runs two kinds of buy-property query and reports the results to a BuySearchView.
 * searchProperties resets CloudUtils buy data, sends the filters through ApiCommon, converts the
 * response with CloudUtils.setBuyData and passes the list on with the total hits. getNewProperties
 * clears the Paper key "BuyResultsNew" and queries ApiNewProperty. It wraps each returned item in
 * a PropertyListingViewModel and saves the total under "newpropertytotal" before reporting. The
 * shared state between these calls and other screens lives in Paper storage and in CloudUtils.
 */
package com.beltenor.buysellrent.ui.fragments.search.buy

import android.app.Activity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.CloudUtils
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import com.beltenor.starcore.calls.ApiCommon
import com.beltenor.starcore.calls.ApiNewProperty
import com.beltenor.starcore.models.newproperties.NewPropertyResponse
import com.beltenor.starcore.models.search.AWSSearchResponse
import io.paperdb.Paper
import timber.log.Timber
import java.util.ArrayList

class BuySearchPresenter(buySearchView: BuySearchView) : BasePresenter<BuySearchView>(buySearchView) {

    /**
     * Every filter is a string except bedroomCount, section and radius. The strings are passed on
     * unchanged, apart from trimming searchTerm.
     */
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
                         radius: Int
    ) {
        // Runs before the request is sent, so the reset happens even when the search then returns
        // nothing.
        CloudUtils.resetAllBuyData()
        // The arguments do not follow this method's parameter order: minimumBuild and maximumBuild
        // go before locations, areaIds and propertySize. Two literal zeros sit around section, so
        // any change to the ApiCommon signature must keep these positions in line.
        ApiCommon.getInstance()!!.getBuyPropertySearch(activity,
                orSearch,
                searchTerm.trim(),
                bedroom,
                bedroomCount,
                bathroom,
                carpark,
                budget,
                minimumBudget,
                maximumBudget,
                searckKeywords,
                tenure,
                propertyType,
                minimumBuild,
                maximumBuild,
                locations,
                areaIds,
                propertySize,
                0,
                section,
                0,
                propertyId,
                locationId,
                latitude,
                longitude,
                radius,
                object : ApiCommon.SearchCallBack {
                    // Only onSuccess is implemented here, so the view hears from this search only
                    // when it succeeds.
                    override fun onSuccess(baseObject: AWSSearchResponse) {
                        Timber.d("Buy Results: $baseObject")
                        // section is passed both to the request and to setBuyData together with
                        // false, so the converted list matches the section that was asked for.
                        view.getSearchResults(CloudUtils.setBuyData(baseObject,
                                false,
                                section), CloudUtils.getTotalHits(baseObject))
                    }

                }
        )
    }

    fun getNewProperties(activity: Activity,
                         locations: String,
                         propertyName: String,
                         areaIds: String,
                         type: String,
                         priceFrom: String,
                         priceTo: String,
                         bedroom: String,
                         bathroom: String,
                         tenure: String,
                         buildUpFrom: String,
                         buildUpTo: String,
                         offset: String,
                         limit: String,
                         loan: String,
                         propertyId: String,
                         locationId: String,
                         lat: String,
                         lng: String,
                         searchType: String,
                         radius: String
    ) {
        // Writes an empty list to Paper's default book before the request, so the previous
        // new-property results are gone even if the call fails.
        Paper.book().write("BuyResultsNew", ArrayList<Any>())
        // The page size and offset are passed through unchanged.
        ApiNewProperty.getInstance().getNewProperties(true,
                activity,
                locations,
                propertyName,
                areaIds,
                type,
                priceFrom,
                priceTo,
                bedroom,
                bathroom,
                tenure,
                buildUpFrom,
                buildUpTo,
                offset,
                limit.toInt(),
                loan,
                propertyId,
                locationId,
                lat,
                lng,
                searchType,
                radius,
                object : ApiNewProperty.newPropertyCallBack {
                    override fun onNewPropertySuccess(newPropertyResponse: NewPropertyResponse) {
                        // Keeps the response order; an empty data list still reaches the view as
                        // an empty list with total_count.
                        val newBuyArrayList = ArrayList<PropertyListingViewModel>()
                        newPropertyResponse.data.forEach { value ->
                            newBuyArrayList.add(
                                    PropertyListingViewModel(value)
                            )
                        }
                        // Saved before the view callback, so code run from getNewProperty already
                        // sees the new total.
                        Paper.book().write("newpropertytotal", newPropertyResponse.total_count)
                        view.getNewProperty(newBuyArrayList, newPropertyResponse.total_count)
                    }

                    override fun onNewPropertyFailed(message: String) {
                        // The failure message is dropped, and the view gets the no-argument
                        // getSearchResults instead of an error text.
                        view.getSearchResults()
                    }

                })
    }
}

/*
 * Declares the callbacks a buy search results screen offers its presenter: errors, loading state,
 * result and new-property lists, and a located area with coordinates passed as strings.
 */
package com.beltenor.buysellrent.ui.activities.search.searchresults.buy

import androidx.annotation.StringRes
import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel

interface BuySearchResultsView : BaseView {
    fun showError(error: String)

    /**
     * Looks up the resource text through the view's context and passes it to the String overload,
     * so implementers only handle plain text.
     */
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    fun showLoading()

    fun hideLoading()

    fun getSearchResults(resultList: ArrayList<PropertyListingViewModel>)

    fun getNewProperty(newPropertyList: ArrayList<PropertyListingViewModel>)

    fun setLocationArea(
        displayTerm: String,
        pName: String,
        lName: String,
        lat: String,
        lng: String
    )

}

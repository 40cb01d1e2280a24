/*
 * Declares the callbacks the buy search presenter calls: loading and error display, the picked
 * location, search and new-property results, and saved-search status.
 */
package com.beltenor.buysellrent.ui.activities.search.searchfilters.propertybuyfilter

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel

import java.util.ArrayList

interface BuySearchView : BaseView {
    /**
     * Resolves the resource through the view's context and forwards the text to the String
     * overload.
     */
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    fun showError(error: String)

    fun showLoading()

    fun hideLoading()

    fun setLocationArea(
        displayTerm: String,
        pName: String,
        lName: String,
        lat: String,
        lng: String
    )

    fun getSearchResults(
        resultList: ArrayList<PropertyListingViewModel>,
        totalResults: Int
    )

    fun getSearchResults()

    fun getNewProperty(
        newPropertyList: ArrayList<PropertyListingViewModel>,
        newPropertyTotal: Int
    )

    fun savedSearch(status: Boolean)

}

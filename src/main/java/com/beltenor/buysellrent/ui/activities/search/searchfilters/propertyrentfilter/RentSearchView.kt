/*
 * Declares the calls the rent search presenter makes on its screen: loading state, converted
 * results with a total count, errors and the resolved location names.
 */
package com.beltenor.buysellrent.ui.activities.search.searchfilters.propertyrentfilter

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel

interface RentSearchView : BaseView {
    fun showLoading()

    fun hideLoading()
    fun getSearchResults(resultList: ArrayList<PropertyListingViewModel>, totalResults: Int)
    /**
     * Resolves the string resource through the view's context and delegates to the String
     * overload.
     */
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    fun showError(error: String)
    fun setLocationArea(displayTerm: String, pName: String, lName: String)
}

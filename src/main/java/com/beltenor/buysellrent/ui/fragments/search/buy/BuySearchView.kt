/*
 * Callbacks the buy-search presenter uses to send results, counts, errors and loading state to the
 * screen. The two getSearchResults overloads separate a result list from the bare call made when
 * the new-property request fails.
 */
package com.beltenor.buysellrent.ui.fragments.search.buy

import androidx.annotation.StringRes
import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import java.util.ArrayList

interface BuySearchView : BaseView {
    fun getSearchResults(resultList: ArrayList<PropertyListingViewModel>, totalResults: Int)
    fun getSearchResults()
    fun getNewProperty(newPropertyList: ArrayList<PropertyListingViewModel>, newPropertyTotal: Int)
    fun savedSearch(status: Boolean)
    /**
     * Resolves the resource id with context.getString and passes it to showError(String), so
     * implementers only have to write the string version.
     */
    fun showError(@StringRes errorResId: Int) = showError(context.getString(errorResId))
    fun showError(error: String)
    fun showLoading()
    fun hideLoading()
}

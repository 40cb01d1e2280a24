/*
 * Sets out what a rent search screen must provide: loading toggles, error display and delivery of
 * results.
 */
package com.beltenor.buysellrent.ui.fragments.search.rent

import androidx.annotation.StringRes
import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel

interface RentSearchView : BaseView {
    fun showLoading()

    fun hideLoading()

    /**
     * Resolves the string resource through BaseView's context and forwards the text, so
     * implementers only write the String overload.
     */
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    fun showError(error: String)

    fun getSearchResults(resultList: ArrayList<PropertyListingViewModel>, totalResults: Int)
}

/*
 * Contract for the map filter screen: show and hide loading, and show errors, with resource ids
 * turned into text before they reach the string overload.
 */
package com.beltenor.buysellrent.ui.activities.search.searchfilters.mapfilter

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView

interface MapsFilterView: BaseView {

    fun showLoading()
    fun hideLoading()
    fun showError(@StringRes errorResId: Int) {
        val error = context.getString(errorResId)
        showError(error)
    }
    fun showError(error: String)
}

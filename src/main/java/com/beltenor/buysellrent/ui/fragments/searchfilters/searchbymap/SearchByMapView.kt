package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbymap

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView

/**
 * Contract the map fragment implements. The resource-id showError resolves the string through
 * context and delegates to the String overload.
 */
interface SearchByMapView : BaseView {
    fun showLoading()
    fun hideLoading()
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    fun showError(error: String)
}

/*
 * Declares the error and loading display hooks that a search results screen implements.
 */
package com.beltenor.buysellrent.ui.fragments.listing.result

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView

interface SearchResultsView : BaseView {
    fun showError(error: String)
    /**
     * Resolves the resource through context and passes the text to the String overload.
     */
    fun showError(@StringRes errorResId: Int) = showError(context.getString(errorResId))
    fun showLoading()
    fun hideLoading()
}

/*
 * Declares the error display and loading indicator callbacks for the search results view.
 */
package com.beltenor.buysellrent.ui.fragments.listing.result.all

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView

interface SearchAllResultsView : BaseView {

    fun showError(error: String)

    fun showLoading()

    fun hideLoading()

    /**
     * Resolves the string resource through the view's context and passes it to the text overload.
     */
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

}

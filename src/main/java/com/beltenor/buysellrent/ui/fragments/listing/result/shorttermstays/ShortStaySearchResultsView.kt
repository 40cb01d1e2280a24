/*
 * Interface for the short-term stay results screen: error display and showing or hiding loading.
 */
package com.beltenor.buysellrent.ui.fragments.listing.result.shorttermstays

import androidx.annotation.StringRes
import com.beltenor.buysellrent.ui.base.BaseView

interface ShortStaySearchResultsView : BaseView {
    fun showError(@StringRes errorResId: Int) {
        // Resolves the resource through the context, then calls the String overload.
        showError(context.getString(errorResId))

    }

    fun showError(error: String)
    fun showLoading()
    fun hideLoading()
}

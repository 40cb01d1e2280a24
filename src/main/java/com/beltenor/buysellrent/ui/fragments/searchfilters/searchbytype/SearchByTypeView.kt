/*
 * Lets the presenter report errors as text, or as a string resource that the default method
 * resolves through the view's context.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbytype

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView

interface SearchByTypeView : BaseView {

    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    fun showError(error: String)
}

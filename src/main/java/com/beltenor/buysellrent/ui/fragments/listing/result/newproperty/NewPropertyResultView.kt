/*
 * Defines the screen contract the presenter calls: loading indicators, error display, and delivery
 * of the fetched new-property list.
 */
package com.beltenor.buysellrent.ui.fragments.listing.result.newproperty

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel

import java.util.ArrayList

interface NewPropertyResultView : BaseView {
    fun showLoading()

    fun hideLoading()

    /**
     * Resolves the resource through the view's context and forwards the text to the string
     * overload.
     */
    fun showError(@StringRes errorResId: Int) {
        val error = context.getString(errorResId)
        showError(error)
    }

    fun showError(error: String)

    fun getNewProperty(newPropertyLst: ArrayList<PropertyListingViewModel>)
}

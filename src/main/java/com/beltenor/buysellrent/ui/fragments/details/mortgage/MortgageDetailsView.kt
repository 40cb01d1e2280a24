/*
 * Mortgage screen contract; the resource-id showError resolves the string through context and
 * forwards it to the text overload.
 */
package com.beltenor.buysellrent.ui.fragments.details.mortgage

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView

interface MortgageDetailsView: BaseView {
    fun showError(@StringRes errorResId: Int) = showError(context.getString(errorResId))
    fun showLoading()
    fun hideLoading()
    fun showError(error: String)
}

/*
 * Callbacks a presenter can use on the get-started screen; the resource-id showError resolves its
 * string via context and delegates to the String overload.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.started

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView

interface GetStartedView : BaseView {
    fun showLoading()
    fun hideLoading()
    fun showError(error: String)

    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }
}

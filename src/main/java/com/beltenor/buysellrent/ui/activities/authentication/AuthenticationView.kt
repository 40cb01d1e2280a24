/*
 * Callbacks the authentication screen implements. showError with a string resource id resolves it
 * through context and calls showError(String).
 */
package com.beltenor.buysellrent.ui.activities.authentication

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView

interface AuthenticationView : BaseView {
    fun showLoading()

    fun hideLoading()

    fun showError(error: String)

    fun showError(@StringRes errorResId: Int) {
        this.showError(context.getString(errorResId))
    }

}

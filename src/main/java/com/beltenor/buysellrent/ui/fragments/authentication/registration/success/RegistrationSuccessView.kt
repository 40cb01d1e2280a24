/*
 * Contract for the success screen; the resource-id showError resolves its text through context and
 * forwards it to the String overload.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.success

import androidx.annotation.StringRes
import com.beltenor.buysellrent.ui.base.BaseView

interface RegistrationSuccessView : BaseView {

    fun hideLoading()

    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    fun showError(error: String)

    fun showLoading()

}

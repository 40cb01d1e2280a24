/*
 * Declares the loading and error callbacks the about-me screen implements.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.aboutme

import androidx.annotation.StringRes
import com.beltenor.buysellrent.ui.base.BaseView

interface AboutMeView : BaseView {

    fun showLoading()

    fun hideLoading()

    /**
     * Looks up the resource id through context and forwards the text.
     */
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    fun showError(error: String)
}

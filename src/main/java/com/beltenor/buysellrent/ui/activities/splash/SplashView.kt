/*
 * Callbacks that the splash presenter drives, plus an error hook whose resource-id form resolves
 * the string through the view's context.
 */
package com.beltenor.buysellrent.ui.activities.splash

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView

interface SplashView : BaseView {
    fun showError(error: String)

    fun showError(@StringRes errorResId: Int) {
        val errorString = context.getString(errorResId)
        showError(errorString)
    }

    fun gotBaseConfig()
    fun downloadComplete()
}

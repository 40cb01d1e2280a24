/*
 * Declares the callbacks ProfileActivity implements. The Int showError overload has a default that
 * resolves the string resource and forwards it to the String overload.
 */
package com.beltenor.buysellrent.ui.activities.profile

import androidx.annotation.StringRes
import com.beltenor.buysellrent.ui.base.BaseView

interface ProfileView: BaseView {

    fun downloadComplete()

    fun showLoading()

    fun hideLoading()

    fun showError(error: String)

    fun showError(@StringRes errorResId: Int) {
        val _res = context.getString(errorResId)
        showError(_res)
    }
}

/*
 * Contract for the occupation fragment; the resource-id showError overload resolves the text
 * through context and passes it to the string overload.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.completedetails.occupation

import androidx.annotation.StringRes
import com.beltenor.buysellrent.ui.base.BaseView

interface OccupationView : BaseView {

    fun showError(error: String)

    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    fun showLoading()

    fun hideLoading()
}

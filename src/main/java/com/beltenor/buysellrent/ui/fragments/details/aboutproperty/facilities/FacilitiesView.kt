/*
 * The calls the presenter makes back into a facilities screen.
 */
package com.beltenor.buysellrent.ui.fragments.details.aboutproperty.facilities

import androidx.annotation.StringRes
import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.details.aboutProperty.AboutPropertyResponse

interface FacilitiesView : BaseView {
    fun showLoading()
    fun hideLoading()
    fun gotAboutProperty(aboutPropertyResponse: AboutPropertyResponse)

    /**
     * Looks up the string resource through context, then delegates to showError(String).
     */
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    fun showError(error: String)
}

package com.beltenor.buysellrent.ui.activities.details.aboutProperty

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.details.aboutProperty.AboutPropertyResponse

interface AboutPropertyView : BaseView {
    fun gotAboutProperty(aboutPropertyResponse: AboutPropertyResponse)
    fun aboutPropertyNotFoundError(message: String)

    /**
     * This default looks up the resource through context and passes the text to
     * showError(String). An implementer that overrides this skips that lookup.
     */
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    fun showError(error: String)
}

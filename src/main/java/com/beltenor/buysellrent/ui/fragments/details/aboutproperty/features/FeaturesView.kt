/*
 * Lists what a features screen must provide: loading toggles, error display and a way to receive
 * the about-property response from FeaturesPresenter.
 */
package com.beltenor.buysellrent.ui.fragments.details.aboutproperty.features

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.details.aboutProperty.AboutPropertyResponse

interface FeaturesView : BaseView{
    fun hideLoading()
    fun showLoading()
    /**
     * Turns the string resource into text through the context that BaseView supplies, then passes
     * that text to the String overload.
     */
    fun showError(@StringRes errorResId: Int) = showError(context.getString(errorResId))
    fun showError(error: String)
    fun gotAboutProperty(aboutPropertyResponse: AboutPropertyResponse)
}

package com.beltenor.buysellrent.ui.activities.affordabilityCalculations

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView

interface AffordabilityCalculationsView : BaseView {
    override fun showLoading()

    override fun hideLoading()

    override fun showError(error: String)

    /**
     * Resolves the string resource through getContext() and forwards it to showError(String).
     */
    fun showError(@StringRes errorResId: Int) {
        this.showError(getContext().getString(errorResId))
    }

}

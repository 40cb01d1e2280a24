package com.beltenor.buysellrent.ui.activities.affordabilityCalculations

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView

interface AffordabilityCalculationsView : BaseView {
    fun showLoading()

    fun hideLoading()

    fun showError(error: String)

    /**
     * Resolves the string resource through context and forwards it to showError(String).
     */
    fun showError(@StringRes errorResId: Int) {
        this.showError(context.getString(errorResId))
    }

}

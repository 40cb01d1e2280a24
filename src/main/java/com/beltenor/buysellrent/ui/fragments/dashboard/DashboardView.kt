/*
 * Defines the screen contract the presenter reports to: deliver dashboard content, toggle loading,
 * and show errors, with a resource-id overload resolving text through context.
 */
package com.beltenor.buysellrent.ui.fragments.dashboard

import androidx.annotation.StringRes

import com.beltenor.buysellrent.model.DashboardViewModel
import com.beltenor.buysellrent.ui.base.BaseView

interface DashboardView : BaseView {

    fun getDashboardContent(dashboardContent: DashboardViewModel)
    fun showLoading()

    fun hideLoading()

    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    fun showError(error: String)
}

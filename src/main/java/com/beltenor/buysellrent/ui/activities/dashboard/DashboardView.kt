/*
 * Dashboard view contract; resource-id errors are resolved to text and passed to the string
 * overload.
 */
package com.beltenor.buysellrent.ui.activities.dashboard

import androidx.annotation.StringRes
import com.beltenor.buysellrent.ui.base.BaseView

interface DashboardView: BaseView {
    fun showError(@StringRes errorResId: Int){
        showError(context.getString(errorResId))
    }
    fun showError(error: String)
}

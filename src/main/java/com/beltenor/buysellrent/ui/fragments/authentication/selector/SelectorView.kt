/*
 * Contract for the selector screen; the resource-id showError looks up its text via context and
 * calls the String overload.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.selector

import androidx.annotation.StringRes
import com.beltenor.buysellrent.ui.base.BaseView

interface SelectorView : BaseView {
	fun hideLoading()

	fun showError(@StringRes errorResId: Int) {
		showError(context.getString(errorResId))
	}

	fun showError(error: String)

	fun showLoading()
}

/*
 * Chat status screen contract; the resource overload resolves the id through context and delegates
 * to the String overload.
 */
package com.beltenor.buysellrent.ui.fragments.chatverification.status

import androidx.annotation.StringRes
import com.beltenor.buysellrent.ui.base.BaseView

interface ChatStatusView: BaseView {
    fun showLoading()
    fun hideLoading()
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }
    fun showError(error: String)
}

/*
 * View contract for the sale and rent screen, with an error message overload.
 */
package com.beltenor.buysellrent.ui.activities.details.saletransactions

import androidx.annotation.StringRes
import com.beltenor.buysellrent.ui.base.BaseView

interface SaleTransactionView :BaseView{
    /**
     * Looks up the string resource through the view's context and forwards it to the String
     * overload, so implementers supply only that one.
     */
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    fun showError(error: String)
}

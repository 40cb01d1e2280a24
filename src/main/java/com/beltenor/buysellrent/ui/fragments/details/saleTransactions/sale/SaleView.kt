/*
 * Contract a sale-transactions screen implements so that its presenter can drive loading, errors
 * and delivery of fetched property details.
 */
package com.beltenor.buysellrent.ui.fragments.details.saleTransactions.sale

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.details.propertyDetails.PropertyDetailsResponse

interface SaleView : BaseView {

    fun showLoading()

    fun hideLoading()

    fun showError(error: String)

    /**
     * Looks up the string resource through the context supplied by BaseView, then passes it to the
     * String overload.
     */
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    /**
     * CallBacks
     */

    fun gotSaleTransactionsPropertyDetails(propertyDetailsResponse: PropertyDetailsResponse)

}

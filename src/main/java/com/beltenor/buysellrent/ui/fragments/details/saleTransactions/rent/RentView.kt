/*
 * Callbacks a rent sale-transactions screen implements: receive property details, show errors and
 * toggle a loading indicator.
 */
package com.beltenor.buysellrent.ui.fragments.details.saleTransactions.rent

import androidx.annotation.StringRes

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.details.propertyDetails.PropertyDetailsResponse

interface RentView : BaseView {

    /**
     * Resolves the resource through BaseView's context and forwards the text to showError(String).
     */
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    fun gotSaleTransactionsPropertyDetails(propertyDetailsResponse: PropertyDetailsResponse)

    fun showError(error: String)

    fun showLoading()

    fun hideLoading()
}

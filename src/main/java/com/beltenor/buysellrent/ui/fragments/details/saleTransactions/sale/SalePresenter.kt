/*
 * Fetches a property's details for the sale-transactions screen through the shared ApiProperty
 * instance. Success is passed to a SaleView, and failure only shows a short toast on the given
 * activity.
 */
package com.beltenor.buysellrent.ui.fragments.details.saleTransactions.sale

import android.app.Activity
import android.widget.Toast

import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.constants.AppConstants
import com.beltenor.starcore.calls.ApiProperty
import com.beltenor.starcore.models.details.propertyDetails.PropertyDetailsResponse

class SalePresenter(saleView: SaleView) : BasePresenter<SaleView>(saleView) {
    fun getSaleTransactionPropertyDetails(
        activity: Activity,
        saleView: SaleView,
        propertyId: String
    ) {
        // The result goes to the saleView argument, not to the view given to the constructor. The
        // month limit comes from AppConstants.
        ApiProperty.getInstance().getPropertyDetails(
            activity,
            propertyId,
            AppConstants.MAX_MONTHS_SALES_TRANSACTIONS,
            object : ApiProperty.PropertyDetailsCallBack {
                override fun onDetailsSuccess(propertyDetailsResponse: PropertyDetailsResponse) {
                    saleView.gotSaleTransactionsPropertyDetails(propertyDetailsResponse)
                }
                override fun onDetailsFailed(message: String) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            }
        )
    }
}

/*
 * Requests property details for the rent tab of sale transactions via ApiProperty, passing
 * AppConstants.MAX_MONTHS_SALES_TRANSACTIONS, then delivers the response to a RentView or shows
 * the failure message as a toast.
 */
package com.beltenor.buysellrent.ui.fragments.details.saleTransactions.rent

import android.app.Activity
import android.widget.Toast

import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.constants.AppConstants
import com.beltenor.starcore.calls.ApiProperty
import com.beltenor.starcore.models.details.propertyDetails.PropertyDetailsResponse

class RentPresenter (rentView: RentView) : BasePresenter<RentView>(rentView) {

    /**
     * The callback reports to the rentView argument, not the view given to the constructor, and no
     * loading state is toggled here.
     */
    fun getSaleTransactionPropertyDetails(activity: Activity, rentView: RentView, propertyId: String){

        ApiProperty.getInstance().getPropertyDetails(activity, propertyId, AppConstants.MAX_MONTHS_SALES_TRANSACTIONS, object : ApiProperty.PropertyDetailsCallBack {
            override fun onDetailsSuccess(propertyDetailsResponse: PropertyDetailsResponse) {
                rentView.gotSaleTransactionsPropertyDetails(propertyDetailsResponse)
            }

            // A failure reaches the user only as a short toast on the passed activity.
            override fun onDetailsFailed(message: String) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        })
    }
}

/*
 * Presenter for the sale and rent screen; it only hands its view to BasePresenter.
 */
package com.beltenor.buysellrent.ui.activities.details.saletransactions

import com.beltenor.buysellrent.ui.base.BasePresenter

class SaleTransactionPresenter(saleTransactionView:SaleTransactionView):BasePresenter<SaleTransactionView>(saleTransactionView) {
    
}

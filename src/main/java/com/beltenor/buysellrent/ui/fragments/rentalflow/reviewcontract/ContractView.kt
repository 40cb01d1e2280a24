/*
 * The contract presenter uses this callback to pass a successful contract response to its
 * fragment.
 */
package com.beltenor.buysellrent.ui.fragments.rentalflow.reviewcontract

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.rentalflow.getContract.GetContractResponse

interface ContractView : BaseView {
    fun onGetContract(getContractResponse: GetContractResponse)
}

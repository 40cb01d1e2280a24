package com.beltenor.buysellrent.ui.fragments.rentalflow.reviewcontract

import android.app.Activity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.starcore.calls.ApiContract
import com.beltenor.starcore.models.rentalflow.getContract.GetContractResponse

class ContractPresenter(contractView: ContractView) : BasePresenter<ContractView>(contractView) {

    /**
     * Sends the chat's room id, the same one KeyTermsPresenter sends, and passes only a
     * successful response on to the view.
     */
    fun GetContract (activity : Activity, roomId : Int) {
        ApiContract.getInstance()!!.getContract(activity,roomId,object : ApiContract.GetContractCallback{
            override fun onSuccess(getContractResponse: GetContractResponse) {
                view.onGetContract(getContractResponse)
            }
        })
    }
}

package com.beltenor.buysellrent.ui.fragments.rentalflow.reviewkeyterms

import android.app.Activity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.starcore.calls.ApiContract
import com.beltenor.starcore.models.rentalflow.reviewKeyTerms.KeyTermsResponse

class KeyTermsPresenter(keyTermsView: KeyTermsView) : BasePresenter<KeyTermsView>(keyTermsView) {

    fun getKeyTerms(activity : Activity, roomId : Int) {
        // Sends the chat's room id, the same one ContractPresenter sends, and passes only a
        // successful response on to the view.
        ApiContract.getInstance()!!.getKeyTerms(activity,roomId,object : ApiContract.GetKeyTersmCallback{
            override fun onSuccess(keyTermsResponse: KeyTermsResponse) {
                view.onKeyTermsSuccess(keyTermsResponse)
            }

        })
    }
}

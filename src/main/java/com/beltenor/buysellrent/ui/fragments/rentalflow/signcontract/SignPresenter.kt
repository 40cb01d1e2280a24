/*
 * Sends a Base64 signature through ApiContract and routes the outcome. A failure shows its message
 * as a snackbar on the given activity. A success goes to the view, which checks the status itself.
 */
package com.beltenor.buysellrent.ui.fragments.rentalflow.signcontract

import android.app.Activity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.starcore.calls.ApiContract
import com.beltenor.starcore.models.rentalflow.uploadSignature.UploadSignatureResponse

class SignPresenter constructor(signView: SignView) : BasePresenter<SignView>(signView) {
    fun uploadSignature(
        activity: Activity,
        image64: String
    ) {
        // The !! throws NullPointerException if getInstance returns null, before any request is
        // made.
        ApiContract.getInstance()!!.uploadSignature(
            activity,
            1,
            image64,
            object : ApiContract.UploadSignatureCallBack {
                override fun onUploadFailed(msg: String) {
                    // A failure never reaches the view, so the fragment gets no callback and keeps
                    // its current state.
                    AppUtils.showSnack(activity, msg)
                }

                override fun onUploadSuccess(uploadOk: UploadSignatureResponse) {
                    view.onUploadSignatureSuccess(uploadOk)
                }
            }
        )
    }
}

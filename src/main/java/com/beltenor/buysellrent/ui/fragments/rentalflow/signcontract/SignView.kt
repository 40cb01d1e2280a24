/*
 * Callback contract through which SignPresenter hands a successful upload response back to the
 * signing screen.
 */
package com.beltenor.buysellrent.ui.fragments.rentalflow.signcontract

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.rentalflow.uploadSignature.UploadSignatureResponse

interface SignView : BaseView {
    fun onUploadSignatureSuccess(uploadSignatureResponse: UploadSignatureResponse)
}

/*
 * Sends an encoded image to the ApiKYC upload under the type "passport". A failure shows the
 * returned message as a snackbar on the activity, and a success goes back to the view.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.user.passport

import android.app.Activity

import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.starcore.calls.ApiKYC
import com.beltenor.starcore.models.knowyourclient.uploadphoto.ImageResponse

class PassportPresenter(passportView: PassportView) : BasePresenter<PassportView>(passportView) {

    fun uploadImage(activity: Activity, image: String) {
        // A null client throws here, so no upload starts.
        val instance = ApiKYC.getInstance() ?: throw NullPointerException()

        instance.uploadImage(activity, "passport", image, object : ApiKYC.uploadPhotoCallBack {
            override fun onUploadFailed(msg: String) {
                AppUtils.showSnack(activity, msg)
            }

            override fun onUploadSuccess(uploadOk: ImageResponse) {
                view.onUploadImageSuccess(uploadOk)
            }
        })
    }
}

/*
 * Sends an encoded image to ApiKYC under the "nric" type and routes the outcome. On success the
 * response goes to the view's onUploadImageSuccess. On failure the server message is shown in a
 * snackbar on the given activity.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.user.backIC

import android.app.Activity

import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.starcore.calls.ApiKYC
import com.beltenor.starcore.models.knowyourclient.uploadphoto.ImageResponse

class BackPresenter(backView : BackView) : BasePresenter<BackView>(backView) {
    fun uploadImage(activity: Activity, image: String) {
        // The !! throws if ApiKYC returns no instance.
        ApiKYC.getInstance()!!.uploadImage(activity, "nric", image, object : ApiKYC.uploadPhotoCallBack{
            override fun onUploadSuccess(uploadOk: ImageResponse) {
                view.onUploadImageSuccess(uploadOk)
            }

            override fun onUploadFailed(msg: String) {
                AppUtils.showSnack(activity, msg)
            }

        })
    }

}

/*
 * Sends the card image to ApiKYC under the "nric" type and routes the result: a success goes back
 * to the view, while a failure message is shown as a snack on the given activity.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.user.frontIC

import android.app.Activity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.starcore.calls.ApiKYC
import com.beltenor.starcore.models.knowyourclient.uploadphoto.ImageResponse

class FrontPresenter(frontView: FrontView) : BasePresenter<FrontView>(frontView) {



    fun uploadImage(activity: Activity, image:String){
        ApiKYC.getInstance()!!.uploadImage(activity, "nric", image, object : ApiKYC.uploadPhotoCallBack{
        override fun onUploadSuccess(uploadOk: ImageResponse) {
            view.onUploadImageSuccess(uploadOk)
        }

    // Failures never reach the view, so the fragment stays on the camera screen.
    override fun onUploadFailed(msg: String) {
        AppUtils.showSnack(activity, msg)
    }
})
    }
}

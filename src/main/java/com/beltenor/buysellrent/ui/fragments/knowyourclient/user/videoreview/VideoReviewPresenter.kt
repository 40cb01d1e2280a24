/*
 * Forwards the fragment's upload and verification-code requests to the ApiKYC singleton and hands
 * successful responses back through VideoReviewView.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.user.videoreview

import android.app.Activity

import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.starcore.calls.ApiKYC
import com.beltenor.starcore.models.knowyourclient.uploadvideo.VideoResponse
import com.beltenor.starcore.models.knowyourclient.verificationcode.RandomResponse

class VideoReviewPresenter(videoReviewView: VideoReviewView) :
    BasePresenter<VideoReviewView>(videoReviewView) {

    fun uploadVideo(activity: Activity, video: String, code: String) {
        ApiKYC.getInstance()!!.uploadVideo(
            activity,
            video,
            code,
            object : ApiKYC.uploadVideoCallback {
                override fun onUploadSuccess(uploadOk: VideoResponse) {
                    view.uploadVideoSuccess(uploadOk)
                }

                // Failures do not reach the view; the message is shown as a snackbar on the passed
                // activity, so the fragment stays on this screen.
                override fun onUploadFailed(msg: String) {
                    AppUtils.showSnack(activity, msg)
                }

            }
        )
    }
    /**
     * Only a success callback is supplied, so the view hears nothing if code generation fails.
     */
    fun getVerificationCode(activity: Activity) {
        ApiKYC.getInstance()!!.generateVerificationCode(activity,
            object : ApiKYC.GetVerificationCode {
                override fun onSuccess(randomResponse: RandomResponse) {
                    view.onRandomNumberSuccess(randomResponse)
                }

            }
        )
    }
}

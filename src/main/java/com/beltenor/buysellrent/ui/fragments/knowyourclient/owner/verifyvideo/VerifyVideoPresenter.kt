/*
 * Loads a user's KYC video by numeric id through the ApiKYC singleton and forwards a successful
 * response to the video view.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.owner.verifyvideo

import android.app.Activity

import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.starcore.calls.ApiKYC
import com.beltenor.starcore.models.knowyourclient.getuservideo.GetUserVideoResponse

class VerifyVideoPresenter(verifyVideoView: VerifyVideoView) :
    BasePresenter<VerifyVideoView>(verifyVideoView) {

    fun getUserVideo(activity: Activity, id: Int) {
        // The !! throws NullPointerException if getInstance returns null. Only an onSuccess
        // handler is passed.
        ApiKYC.getInstance()!!.getKYCVideo(activity, id, object : ApiKYC.GetUserVideo {
            override fun onSuccess(getUserVideoResponse: GetUserVideoResponse) {
                view.onGetuserVideoSuccess(getUserVideoResponse)
            }
        })
    }
}

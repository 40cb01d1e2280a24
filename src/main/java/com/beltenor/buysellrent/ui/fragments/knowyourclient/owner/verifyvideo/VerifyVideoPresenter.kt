package com.beltenor.buysellrent.ui.fragments.knowyourclient.owner.verifyvideo

import android.app.Activity

import com.beltenor.buysellrent.ui.base.BasePresenter

/**
 * Presenter bound to the VerifyVideoView handed to BasePresenter.
 */
class VerifyVideoPresenter(verifyVideoView: VerifyVideoView) :
    BasePresenter<VerifyVideoView>(verifyVideoView) {

    fun getUserVideo(activity: Activity, id: Int) {
    }
}

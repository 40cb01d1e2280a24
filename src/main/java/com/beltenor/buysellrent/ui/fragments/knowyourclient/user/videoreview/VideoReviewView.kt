/*
 * Callbacks the presenter uses to deliver a generated verification code and an upload result to
 * the screen that implements them.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.user.videoreview

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.knowyourclient.uploadvideo.VideoResponse
import com.beltenor.starcore.models.knowyourclient.verificationcode.RandomResponse

interface VideoReviewView : BaseView {
    fun onRandomNumberSuccess(randomResponse: RandomResponse)
    fun uploadVideoSuccess(videoResponse: VideoResponse)
}

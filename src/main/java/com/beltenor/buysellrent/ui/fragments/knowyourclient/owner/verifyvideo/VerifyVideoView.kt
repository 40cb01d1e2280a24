/*
 * Callback that the video check screen implements to receive the user's video URL and code.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.owner.verifyvideo

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.knowyourclient.getuservideo.GetUserVideoResponse

interface VerifyVideoView : BaseView {
    fun onGetuserVideoSuccess(getUserVideoResponse: GetUserVideoResponse)
}

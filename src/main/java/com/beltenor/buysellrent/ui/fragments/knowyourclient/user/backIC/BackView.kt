/*
 * Callback contract through which BackPresenter reports a successful card-back upload to the
 * screen.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.user.backIC

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.knowyourclient.uploadphoto.ImageResponse

interface BackView : BaseView {
    fun onUploadImageSuccess(imageResponse: ImageResponse)
}

/*
 * Callback the passport presenter uses to report a successful image upload to its screen.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.user.passport

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.knowyourclient.uploadphoto.ImageResponse

interface PassportView : BaseView {
    fun onUploadImageSuccess(imageResponse: ImageResponse)

}

/*
 * Callback contract the presenter uses to hand a successful upload response back to the fragment.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.user.frontIC

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.knowyourclient.uploadphoto.ImageResponse

interface FrontView : BaseView {

    fun onUploadImageSuccess(imageResponse: ImageResponse)

}

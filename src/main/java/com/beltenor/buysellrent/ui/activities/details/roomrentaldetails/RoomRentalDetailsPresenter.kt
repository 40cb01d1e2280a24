/*
 * Loads a room's details and builds its image slider for RoomRentalDetailsView. getRoomDetail
 * wraps a successful ApiRoomDetail response in a RoomDetailsViewModel and passes it to the view,
 * or passes the failure message on. The activity then calls setSliderViews with the model's image
 * list. Each slide's click calls back into the activity to open the gallery.
 */
package com.beltenor.buysellrent.ui.activities.details.roomrentaldetails

import android.app.Activity
import com.bumptech.glide.request.RequestOptions
import com.glide.slider.library.Animations.DescriptionAnimation
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.SliderTypes.DefaultSliderView
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.ui.fragments.details.gallery.ImageGalleryFragment
import com.beltenor.buysellrent.viewmodel.RoomDetailsViewModel
import com.beltenor.starcore.calls.ApiRoomDetail
import com.beltenor.starcore.models.roomrental.details.RoomDetailsResponse

class RoomRentalDetailsPresenter(roomRentalDetailsView: RoomRentalDetailsView) :
    BasePresenter<RoomRentalDetailsView>(roomRentalDetailsView) {
    fun getRoomDetail(activity: Activity, roomId:String){

        ApiRoomDetail.getInstance()
            .getRoomDetails(activity, roomId, object : ApiRoomDetail.RoomDetailsCallback {
                override fun onDetailsSuccess(roomDetailsResponse: RoomDetailsResponse) {
                    view.getRoomDetail(RoomDetailsViewModel(roomDetailsResponse))
                }

                override fun onDetailsFailed(message: String) {
                    view.getRoomDetailFailed(message)
                }

            })

    }

    fun setSliderViews(activity: RoomRentalDetailsActivity, imageSlider: SliderLayout, imageList: ArrayList<String>){
        val requestOptions = RequestOptions()
        requestOptions.centerCrop()

        // Builds one slide per URL, all sharing the same center-crop options. With three URLs the
        // slider gets three slides. An empty list adds none, but the transformer, indicator and
        // animation are still set.
        for (i in 0 until imageList.size) {
            DefaultSliderView(activity).apply {
                image(imageList[i])
                    .setRequestOption(requestOptions)
                    .setProgressBarVisible(true)
                .setOnSliderClickListener(object : BaseSliderView.OnSliderClickListener{
                    override fun onSliderClick(slider: BaseSliderView?) {
                        // Every slide opens the gallery with the whole list, not with the index of
                        // the tapped image.
                        activity.changeFragment(ImageGalleryFragment.newInstance(imageList))
                    }
                })
            }.also { imageSlider.addSlider(it) }
        }

        imageSlider.setPresetTransformer(SliderLayout.Transformer.Accordion)
        imageSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
        imageSlider.setCustomAnimation(DescriptionAnimation())
    }
}

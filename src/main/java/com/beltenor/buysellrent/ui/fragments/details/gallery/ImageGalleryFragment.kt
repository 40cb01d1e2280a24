/*
 * Shows a list of image URLs as a swipeable slider with a back button. A caller builds the
 * fragment with newInstance, which stores the URLs in the arguments bundle. afterViews, called by
 * the base fragment, reads them back, wires the back button and adds one slider page per URL. The
 * presenter holds no logic, and the loading and error callbacks do nothing.
 */
package com.beltenor.buysellrent.ui.fragments.details.gallery

import android.os.Bundle
import android.view.View

import com.bumptech.glide.request.RequestOptions
import com.glide.slider.library.Animations.DescriptionAnimation
import com.glide.slider.library.SliderLayout
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.view.custom.CustomSliderView

import kotlinx.android.synthetic.main.fragment_details_image_gallery.*
import kotlinx.android.synthetic.main.fragment_details_image_gallery.view.*

class ImageGalleryFragment: BaseFragmentMVP<ImageGalleryPresenter>(), ImageGalleryView, View.OnClickListener {

    companion object {
        const val BUNDLE_IMAGE_LIST = "imagelist"
        /**
         * Passing the list through arguments rather than a constructor lets Android recreate the
         * fragment with the same images.
         */
        fun newInstance(myList : ArrayList<String>): ImageGalleryFragment {
            val fragment = ImageGalleryFragment()
            val bundle = Bundle()
            bundle.putStringArrayList(BUNDLE_IMAGE_LIST,myList)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Stays empty when no arguments were set, in which case setSliderViews returns before adding
    // any page.
    private var imageList: List<String> = emptyList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_details_image_gallery
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError(error: String) {
    }

    override fun instantiatePresenter(): ImageGalleryPresenter {
        return ImageGalleryPresenter(imageGalleryView = this)
    }

    override fun afterViews() {
        arguments?.let {
            imageList = it.getStringArrayList(BUNDLE_IMAGE_LIST)
        }
        iv_back.setOnClickListener(this)
        setSliderViews()
    }


    private fun setSliderViews() {
        if(imageList.isEmpty())
            return

        // One fit-center option object is shared by every page, so each image is scaled to fit
        // inside its page without cropping.
        val requestOption = RequestOptions()
        requestOption.fitCenter()
        for (i in imageList.indices) {
            val sliderView = CustomSliderView(context, imageList[i]).apply {
                image(imageList[i]).setRequestOption(requestOption).setProgressBarVisible(true)
            }
            requireView().imageSlider.addSlider(sliderView)
        }
        requireView().imageSlider.setPresetTransformer(SliderLayout.Transformer.Accordion)
        requireView().imageSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
        requireView().imageSlider.setCustomAnimation(DescriptionAnimation())
        // Auto-cycling is turned off, so pages change only when the user swipes.
        requireView().imageSlider.stopAutoCycle()
    }

    override fun onClick(view: View?) {

        when(view){
            iv_back ->{
                activity?.onBackPressed()?:throw NullPointerException()
            }
        }

    }
}

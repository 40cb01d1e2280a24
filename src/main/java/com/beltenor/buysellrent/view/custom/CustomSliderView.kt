/*
 * Supplies one zoomable slider page, built the same way as CustomSliderNotZoomable except that the
 * image goes into a ZoomageView, which getView hands to bindEventAndShow along with the inflated
 * page.
 */
package com.beltenor.buysellrent.view.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.jsibbold.zoomage.ZoomageView
import com.beltenor.buysellrent.R

class CustomSliderView(context: Context, image: String) : BaseSliderView(context) {
    var image = ""

    init {
        this.image = image
    }

    override fun getView(): View {
        val v: View = LayoutInflater.from(context).inflate(R.layout.layout_custom_slider, null)
        val target =
            v.findViewById(R.id.glide_slider_image) as ZoomageView
        // The caption text comes from the description set on BaseSliderView, not from the image
        // field.
        val description = v.findViewById(R.id.tv_custom_slider) as TextView
        description.text = getDescription()
        bindEventAndShow(v, target)
        return v
    }
}

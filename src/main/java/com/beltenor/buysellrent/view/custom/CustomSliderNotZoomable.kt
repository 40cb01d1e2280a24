/*
 * Supplies one slider page without zoom: getView inflates the page layout, sets its caption from
 * the description held by BaseSliderView and passes the plain image view to bindEventAndShow.
 */
package com.beltenor.buysellrent.view.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.beltenor.buysellrent.R

class CustomSliderNotZoomable(context: Context, image: String) :
    BaseSliderView(context)
{
    var image = ""

    init {
        this.image = image
    }

    /**
     * Each call inflates a new view with no parent, so nothing from a previous call is reused.
     */
    override fun getView(): View {
        val v: View = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_slider_not_zoomable, null)
        val target =
            v.findViewById(R.id.glide_slider_image) as AppCompatImageView
        val description = v.findViewById(R.id.tv_custom_slider) as TextView
        description.text = getDescription()
        bindEventAndShow(v, target)
        return v
    }
}

/*
 * Fills the header's image slider from a SmartContentViewModel, with one slide for each entry of
 * smartContentObj. Each slide shows the first element of the entry's image list, with the first
 * title as its description. Tapping a slide opens SmartContentDetailActivity with that entry's
 * first image, title, permalink, content, id and author as string extras. The transformer,
 * indicator and description animation are set on the SliderLayout after the loop has added all
 * slides.
 */
package com.beltenor.buysellrent.view.viewholders

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.glide.slider.library.Animations.DescriptionAnimation
import com.glide.slider.library.SliderLayout
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.SmartContentHeaderDataBinding
import com.beltenor.buysellrent.ui.activities.details.smartcontentdetail.SmartContentDetailActivity
import com.beltenor.buysellrent.utils.App
import com.beltenor.buysellrent.view.custom.CustomSliderNotZoomable
import com.beltenor.buysellrent.viewmodel.SmartContentViewModel

class SmartContentHeaderViewHolder(val headerBinding: SmartContentHeaderDataBinding) : RecyclerView.ViewHolder(headerBinding.root){

    fun bind(smartContentViewModel: SmartContentViewModel) {
        headerBinding.smartBinding = smartContentViewModel
        headerBinding.executePendingBindings()

        // Intergration of slider library
        var request: RequestOptions = RequestOptions();
        // One center-crop RequestOptions is shared by every slide in this bind.
        request.centerCrop();
        for (c in smartContentViewModel.smartContentObj) {
            // The first image is cast to a non-null String, so a null or non-string value throws
            // here. The other fields are cast to String? and may be null. Each list must hold at
            // least one element, or the [0] index throws.
            val textSliderView = CustomSliderNotZoomable(App.instance!!, c.image[0] as String)
            textSliderView
                .image(c.image[0] as String)
                .setRequestOption(request)
                .description(c.title[0] as String?)
                .setProgressBarVisible(true)
                .setOnSliderClickListener {
                    // The lambda captures c, so each slide sends the fields of its own entry, not
                    // the last one in the loop.
                    var i = Intent(App.instance!!, SmartContentDetailActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("smartImage", c.image[0] as String)
                    bundle.putString("smartTitle", c.title[0] as String?)
                    bundle.putString("smartUrl", c.permalink[0] as String?)
                    bundle.putString("smartContent", c.content[0] as String?)
                    bundle.putString("smartId", c.id[0] as String?)
                    bundle.putString("smartAuthor", c.author[0] as String?)

                    i.putExtras(bundle)
                    // The activity is started from the application context rather than from an
                    // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    App.instance!!.startActivity(i)
                }

            // The slider is looked up again for each slide, and the slides are appended to
            // whatever the SliderLayout already holds.
            itemView.findViewById<SliderLayout>(R.id.image_slider).addSlider(textSliderView)
        }
        itemView.findViewById<SliderLayout>(R.id.image_slider).setPresetTransformer(SliderLayout.Transformer.Accordion)
        itemView.findViewById<SliderLayout>(R.id.image_slider).setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
        itemView.findViewById<SliderLayout>(R.id.image_slider).setCustomAnimation(DescriptionAnimation())
    }
}

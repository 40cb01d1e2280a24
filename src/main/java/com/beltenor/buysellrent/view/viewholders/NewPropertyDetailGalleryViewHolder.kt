/*
 * Loads one image URL into a gallery row with Glide and reports taps on the row to
 * FloorPlanImageClickListener, passing the image view and its URL.
 */
package com.beltenor.buysellrent.view.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.view.custom.RoundedImageView
import com.beltenor.buysellrent.view.listeners.FloorPlanImageClickListener

class NewPropertyDetailGalleryViewHolder constructor(itemView: View?, var floorPlanImageClickListener: FloorPlanImageClickListener) : RecyclerView.ViewHolder(itemView!!) {

    fun bind(imageUrl: String) {

        // Glide shows the placeholder while loading and also if the load fails, and dontAnimate
        // skips the fade-in when the image arrives.
        Glide.with(itemView.context)
                .load(imageUrl)
                .apply(RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder).dontAnimate())
                .into(itemView.findViewById<RoundedImageView>(R.id.iv_gallery))
        // The whole row takes the tap, but the listener gets the inner iv_gallery view.
        itemView.setOnClickListener {floorPlanImageClickListener.onFloorImageClicked(itemView.findViewById<RoundedImageView>(R.id.iv_gallery), imageUrl) }
    }

}

/*
 * Fills one featured content card with its name, its address and an image decoded as a bitmap into
 * a RoundedImageView.
 */
package com.beltenor.buysellrent.view.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.FeaturedContentModel
import com.beltenor.buysellrent.view.custom.RoundedImageView
import com.beltenor.buysellrent.view.listeners.FeaturedContentListener
import com.beltenor.starcore.utils.AppCore

class FeaturedContentViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    fun bind(content: FeaturedContentModel, basicAdapterListener: FeaturedContentListener) {

        val title = itemView.findViewById<TextView>(R.id.tv_title)
        title.text = content.name
        val location = itemView.findViewById<TextView>(R.id.tv_location)
        location.text = content.address
        // Loading uses the application instance from AppCore, which must be non-null, and
        // R.drawable.placeholder covers both the wait and a failed load. Each bind starts a new
        // request into the same view, and Glide replaces the earlier request for that target.
        Glide.with(AppCore.instance!!)
            .asBitmap()
            .load(content.image)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
            )
            .into(itemView.findViewById<RoundedImageView>(R.id.iv_main))
    }

}

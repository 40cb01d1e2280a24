/*
 * Shows one facility tile: its title text and an image loaded by Glide into iv_facilities.
 */
package com.beltenor.buysellrent.view.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.FacilitiesModel
import com.beltenor.buysellrent.view.listeners.FacilitiesListener
import com.beltenor.starcore.utils.AppCore

class FacilitiesViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    fun bind(facility: FacilitiesModel, basicAdapterListener: FacilitiesListener) {

        val title = itemView.findViewById<TextView>(R.id.tv_title_facilities)
        title.text = facility.title
        // Glide is tied to the application instance rather than the view, and AppCore.instance
        // must be set or !! throws. The same drawable appears while loading and when the load
        // fails, so a failed image and a pending one look alike.
        Glide.with(AppCore.instance!!)
            .asBitmap()
            .load(facility.image)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_add_favorite)
                    .error(R.drawable.ic_add_favorite)
            )
            .into(itemView.findViewById<ImageView>(R.id.iv_facilities))
    }

}

/*
 * Binds one featured property card through data binding and wires its image and bookmark icon to
 * the shared DashboardListener. The model is pushed into the binding first, then the click
 * handlers are set, and last the bookmark icon is chosen from BookmarkUtils.
 */
package com.beltenor.buysellrent.view.viewholders

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.NewPropertyBinding
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.view.listeners.DashboardListener
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel

class FeaturedPropertiesViewHolder(
    val propertyBinding: NewPropertyBinding,
    var featuredPropertyListener: DashboardListener
) : RecyclerView.ViewHolder(propertyBinding.root) {

    fun bind(propertyThumbnailViewModel: PropertyThumbnailViewModel) {

        propertyBinding.newProperty = propertyThumbnailViewModel
        // Applies the binding at once rather than on the next frame, so a recycled card does not
        // briefly show the previous property.
        propertyBinding.executePendingBindings()

        propertyBinding.imgMain.setOnClickListener {
            // adapterPosition is read at tap time, not bind time, so it follows later moves of the
            // row.
            featuredPropertyListener.onFeaturedProjectClick(
                adapterPosition,
                propertyBinding.imgMain,
                propertyThumbnailViewModel.getImageUrl()
            )
        }

        itemView.findViewById<ImageView>(R.id.iv_favourite).setOnClickListener { view ->
            featuredPropertyListener.onFeaturedProjectBookMarkClicked(
                adapterPosition,
                view as ImageView,
                propertyThumbnailViewModel.propId
            )
        }

        // Both branches set an icon, so a recycled card never keeps the previous property's
        // bookmark state.
        if (BookmarkUtils.isBookmarked(propertyThumbnailViewModel.propId)) {
            itemView.findViewById<ImageView>(R.id.iv_favourite)
                .setImageResource(R.drawable.ic_bookmark_filled)
        } else {
            itemView.findViewById<ImageView>(R.id.iv_favourite)
                .setImageResource(R.drawable.ic_star_border_blue)
        }


    }
}

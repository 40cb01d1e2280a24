/*
 * Binds a PropertyListingViewModel into the deluxe listing card of a RecyclerView. bind pushes the
 * model through data binding and hooks card and favourite taps to the PropertyListingListener. It
 * also sets the bookmark icon from BookmarkUtils, recolours the green and red shoutout backgrounds
 * and has Glide fetch the agent picture. Tints read at construction let a bind with an empty
 * colour reset whatever a previously bound listing applied.
 */
package com.beltenor.buysellrent.view.viewholders

import android.content.res.ColorStateList
import android.graphics.Color

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.PropertyListingDeluxBinding
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.view.custom.RoundedImageView
import com.beltenor.buysellrent.view.listeners.PropertyListingListener
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import com.beltenor.starcore.utils.AppCore

class PropertyListingDeluxeViewHolder(
    val listingBinding: PropertyListingDeluxBinding,
    var listingListener: PropertyListingListener
) : RecyclerView.ViewHolder(listingBinding.root) {
    /**
     * Captured before the first bind changes anything, so these hold the tints inflated from the
     * layout, which may be null.
     */
    private val defaultGreenTint =
        ImageViewCompat.getImageTintList(itemView.findViewById(R.id.iv_green_background))
    private val defaultRedTint =
        ImageViewCompat.getImageTintList(itemView.findViewById(R.id.iv_red_background))

    /**
     * Holders are reused, so each bind rewrites the views it owns. An empty colour restores the
     * tint the layout set.
     */
    fun bind(propertyThumbnailViewModel: PropertyListingViewModel) {
        listingBinding.propertyListing = propertyThumbnailViewModel
        // Flushes the bound values synchronously, so a recycled card shows this listing's data on
        // its first draw.
        listingBinding.executePendingBindings()
        listingBinding.cardView.setOnClickListener {
            listingListener.onListingClicked(
                adapterPosition,
                listingBinding.ivMain, propertyThumbnailViewModel.image,
                propertyThumbnailViewModel
            )
        }
        // The id is captured from this bind's model, so a tap reports the listing shown now, while
        // adapterPosition is taken at tap time.
        listingBinding.ivFavourite.setOnClickListener {
            listingListener.onBookmarkClicked(
                adapterPosition, listingBinding.ivFavourite, propertyThumbnailViewModel.id
            )
        }
        if (BookmarkUtils.isBookmarked(propertyThumbnailViewModel.id)) {
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_bookmark_filled)
        } else {
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_star_border_blue)
        }

        // An empty string restores the layout's tint. Any other value must parse with
        // Color.parseColor, such as "#FF00AA00", or it throws.
        if (propertyThumbnailViewModel.greenShoutoutColor != "") {
            ImageViewCompat.setImageTintList(
                itemView.findViewById(R.id.iv_green_background),
                ColorStateList.valueOf(
                    Color.parseColor(
                        propertyThumbnailViewModel.greenShoutoutColor
                    )
                )
            )
        } else {
            ImageViewCompat.setImageTintList(
                itemView.findViewById(R.id.iv_green_background), defaultGreenTint
            )
        }
        // Checked separately from green, so one shoutout can use a custom colour while the other
        // keeps the layout tint.
        if (propertyThumbnailViewModel.redShoutoutColor != "") {
            ImageViewCompat.setImageTintList(
                itemView.findViewById(R.id.iv_red_background),
                ColorStateList.valueOf(
                    Color.parseColor(
                        propertyThumbnailViewModel.redShoutoutColor
                    )
                )
            )
        } else {
            ImageViewCompat.setImageTintList(
                itemView.findViewById(R.id.iv_red_background), defaultRedTint
            )
        }

        // Placeholder and error both use the default profile drawable, and dontAnimate stops a
        // fade when the photo replaces it. Loading into the same view cancels its previous
        // request.
        Glide.with(AppCore.instance!!)
            .load(propertyThumbnailViewModel.agentProfileImage)
            .apply(
                RequestOptions().placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile).dontAnimate()
            )
            .into(itemView.findViewById<RoundedImageView>(R.id.iv_agent_profile))

    }

}

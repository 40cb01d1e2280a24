/*
 * Fills a deluxe-two property card inside a RecyclerView from a PropertyListingViewModel. Data
 * binding sets the bound fields. bind then attaches click handlers that forward to the
 * PropertyListingListener, picks the bookmark icon, tints the two shoutout backgrounds and loads
 * the agent photo with Glide. The layout's own tints are captured once, when the holder is built,
 * so that a later bind with an empty colour can undo a colour that a previous listing left on this
 * reused holder.
 */
package com.beltenor.buysellrent.view.viewholders

import android.content.res.ColorStateList
import android.graphics.Color

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.PropertyListingDeluxeTwoBinding
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.view.custom.RoundedImageView
import com.beltenor.buysellrent.view.listeners.PropertyListingListener
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import com.beltenor.starcore.utils.AppCore

class PropertyListingDeluxeTwoViewHolder(
    val listingBinding: PropertyListingDeluxeTwoBinding,
    var listingListener: PropertyListingListener
) : RecyclerView.ViewHolder(listingBinding.root) {
    /**
     * Read in the constructor, before any bind recolours the view, so it keeps the layout's value.
     * It can be null when the layout sets no tint, and restoring null clears the tint.
     */
    private val defaultGreenTint =
        ImageViewCompat.getImageTintList(itemView.findViewById(R.id.iv_green2_background))
    private val defaultRedTint =
        ImageViewCompat.getImageTintList(itemView.findViewById(R.id.iv_red2_background))

    /**
     * Holders are reused for other listings, so each bind rewrites the views it owns. An empty
     * colour restores the tint the layout set.
     */
    fun bind(propertyThumbnailViewModel: PropertyListingViewModel) {
        listingBinding.propertyListing = propertyThumbnailViewModel
        // Applies the new listing to the views at once instead of on the next frame, so the card
        // never draws with the previous listing's values.
        listingBinding.executePendingBindings()
        listingBinding.cardView.setOnClickListener {
            // adapterPosition is read at tap time, not at bind time, so it follows moves. It is
            // RecyclerView.NO_POSITION (-1) if the item is being removed.
            listingListener.onListingClicked(
                adapterPosition,
                listingBinding.ivMain, propertyThumbnailViewModel.image,
                propertyThumbnailViewModel
            )
        }
        listingBinding.ivFavourite.setOnClickListener {
            listingListener.onBookmarkClicked(
                adapterPosition, listingBinding.ivFavourite, propertyThumbnailViewModel.id
            )
        }
        // Both branches set an image, so a reused holder drops the last listing's icon. The state
        // is read only here, so a bookmark changed elsewhere shows only after the next bind.
        if (BookmarkUtils.isBookmarked(propertyThumbnailViewModel.id)) {
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_bookmark_filled)
        } else {
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_star_border_blue)
        }

        // An empty string restores the layout's tint. Color.parseColor accepts forms such
        // as "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on others.
        if (propertyThumbnailViewModel.greenShoutoutColor != "") {
            // ColorStateList.valueOf gives one colour for every view state. For example,
            // "#80FF0000" tints the background red at alpha 0x80, about half opacity.
            ImageViewCompat.setImageTintList(
                itemView.findViewById(R.id.iv_green2_background),
                ColorStateList.valueOf(
                    Color.parseColor(
                        propertyThumbnailViewModel.greenShoutoutColor
                    )
                )
            )
        } else {
            ImageViewCompat.setImageTintList(
                itemView.findViewById(R.id.iv_green2_background), defaultGreenTint
            )
        }
        if (propertyThumbnailViewModel.redShoutoutColor != "") {
            ImageViewCompat.setImageTintList(
                itemView.findViewById(R.id.iv_red2_background),
                ColorStateList.valueOf(
                    Color.parseColor(
                        propertyThumbnailViewModel.redShoutoutColor
                    )
                )
            )
        } else {
            ImageViewCompat.setImageTintList(
                itemView.findViewById(R.id.iv_red2_background), defaultRedTint
            )
        }

        // into() cancels any earlier request on the same view, so a recycled card cannot receive
        // the previous agent's photo. The default profile drawable shows while loading and on
        // failure.
        Glide.with(AppCore.instance!!)
            .load(propertyThumbnailViewModel.agentProfileImage)
            .apply(
                RequestOptions().placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile).dontAnimate()
            )
            .into(itemView.findViewById<RoundedImageView>(R.id.iv_agent_profile))

    }

}

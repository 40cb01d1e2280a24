/*
 * Shows one short-stay listing in the deluxe card layout. bind first sets and applies the binding,
 * then replaces the click listeners on the card and on the bookmark icon, passing the adapter
 * position, views and listing values to ShortTermListingListener. It then chooses the bookmark
 * image and tints the green and red shout-out backgrounds, found by id on itemView, from the view
 * model's colour strings.
 */
package com.beltenor.buysellrent.view.viewholders

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.ShortStayListingDeluxeBinding
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.view.listeners.ShortTermListingListener
import com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel

class ShortStayListingDeluxeViewHolder(val listingBinding : ShortStayListingDeluxeBinding,
                                    var listingListener: ShortTermListingListener) : RecyclerView.ViewHolder(listingBinding.root) {

    fun bind(propertyThumbnailViewModel: ShortTermListingViewModel) {
        listingBinding.shortStayListing = propertyThumbnailViewModel
        listingBinding.executePendingBindings()

        // The listener is replaced on every bind, so the lambda always captures the listing now
        // shown in this row.
        listingBinding.cardView.setOnClickListener {
            listingListener.onListingClicked(adapterPosition, listingBinding.ivMain,propertyThumbnailViewModel.image)
        }

        listingBinding.ivFavourite.setOnClickListener {
            listingListener.onBookmarkClicked(adapterPosition, listingBinding.ivFavourite,propertyThumbnailViewModel.id)
        }

        // An image is set in each branch, so a reused row never keeps the bookmark state of a
        // previous listing.
        if (BookmarkUtils.isBookmarked(propertyThumbnailViewModel!!.id))
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_bookmark_filled)
        else
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_star_border_blue)

        // An empty string clears the tint. Any other value must be a colour Color.parseColor
        // accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
        if(!propertyThumbnailViewModel!!.greenShoutoutColor.equals("")) {
            ImageViewCompat.setImageTintList(
                itemView.findViewById(R.id.iv_green_background),
                ColorStateList.valueOf((Color.parseColor(propertyThumbnailViewModel!!.greenShoutoutColor)))
            )
        } else {
            // A null tint list resets the image, so a listing without a green colour does not
            // inherit the tint left by the previous occupant of this row.
            ImageViewCompat.setImageTintList(itemView.findViewById(R.id.iv_green_background), null)
        }

        if(!propertyThumbnailViewModel!!.redShoutoutColor.equals("")) {
            // Same rule as green: for example, "#00FF00" tints the red background image green, and
            // an empty string clears it.
            ImageViewCompat.setImageTintList(itemView.findViewById(R.id.iv_red_background), ColorStateList.valueOf((Color.parseColor(propertyThumbnailViewModel!!.redShoutoutColor))))
        } else {
            ImageViewCompat.setImageTintList(itemView.findViewById(R.id.iv_red_background), null)
        }

    }

}

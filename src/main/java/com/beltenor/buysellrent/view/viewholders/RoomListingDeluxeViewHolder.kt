/*
 * Binds a deluxe listing card. It sets the model on the data binding, hooks card and star taps to
 * RoomListingListener and chooses the bookmark icon. Then it tints two background images from
 * colour strings on the model. An empty colour string clears the tint instead, so the card falls
 * back to the untinted image. Every branch sets a state, which keeps a recycled card from showing
 * a previous listing's bookmark or colours.
 */
package com.beltenor.buysellrent.view.viewholders

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageView

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.RoomListingDeluxeBinding
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.view.listeners.RoomListingListener
import com.beltenor.buysellrent.viewmodel.RoomListingViewModel

class RoomListingDeluxeViewHolder(
    val listingBinding: RoomListingDeluxeBinding,
    var listingListener: RoomListingListener
) : RecyclerView.ViewHolder(listingBinding.root) {

    fun bind(propertyThumbnailViewModel: RoomListingViewModel) {
        listingBinding.roomListing = propertyThumbnailViewModel
        listingBinding.executePendingBindings()
        // Only the card view, not the whole root, takes the listing tap here.
        listingBinding.cardView.setOnClickListener {
            listingListener.onListingClicked(
                propertyThumbnailViewModel,
                listingBinding.ivSliderCover,
                propertyThumbnailViewModel.mCoverPhoto
            )
        }
        listingBinding.ivFavourite.setOnClickListener {
            listingListener.onBookmarkClicked(
                adapterPosition,
                listingBinding.ivFavourite,
                propertyThumbnailViewModel.mId.toString()
            )
        }
        if (BookmarkUtils.isBookmarked(propertyThumbnailViewModel.mId.toString()))
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_bookmark_filled)
        else
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_star_border_blue)
        // A non-empty string must be in a format Color.parseColor accepts, such as "#RRGGBB";
        // otherwise it throws IllegalArgumentException.
        if (propertyThumbnailViewModel.greenShoutoutColor != "") {
            val ivGreen = itemView.findViewById<ImageView>(R.id.iv_green_background)
            ImageViewCompat.setImageTintList(
                ivGreen,
                ColorStateList.valueOf(Color.parseColor(propertyThumbnailViewModel.greenShoutoutColor))
            )
        } else {
            // Null removes any tint left from a listing bound earlier to this holder.
            ImageViewCompat.setImageTintList(itemView.findViewById<ImageView>(R.id.iv_green_background), null)
        }

        if (propertyThumbnailViewModel.redShoutoutColor != "") {
            val ivRed = itemView.findViewById<ImageView>(R.id.iv_red_background)
            ImageViewCompat.setImageTintList(
                ivRed,
                ColorStateList.valueOf(Color.parseColor(propertyThumbnailViewModel.redShoutoutColor))
            )
        } else {
            // Same reset as for the green image, applied to the red background.
            ImageViewCompat.setImageTintList(itemView.findViewById<ImageView>(R.id.iv_red_background), null)
        }

    }
}

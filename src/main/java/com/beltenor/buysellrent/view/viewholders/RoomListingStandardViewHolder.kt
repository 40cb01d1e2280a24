/*
 * Binds a standard listing row. The model goes into RoomListingStandardBinding, and pending
 * bindings are flushed so the views match it before drawing. The root forwards taps with ivMain
 * and the cover photo. The star forwards taps with the adapter position and the id as a string.
 */
package com.beltenor.buysellrent.view.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.RoomListingStandardBinding
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.view.listeners.RoomListingListener
import com.beltenor.buysellrent.viewmodel.RoomListingViewModel

class RoomListingStandardViewHolder(
    val listingBinding: RoomListingStandardBinding,
    var listingListener: RoomListingListener
) : RecyclerView.ViewHolder(listingBinding.root) {

    fun bind(propertyThumbnailViewModel: RoomListingViewModel) {
        listingBinding.roomListing = propertyThumbnailViewModel
        listingBinding.executePendingBindings()
        listingBinding.root.setOnClickListener {
            listingListener.onListingClicked(
                propertyThumbnailViewModel,
                listingBinding.ivMain,
                propertyThumbnailViewModel.mCoverPhoto
            )
        }
        listingBinding.ivFavourite.setOnClickListener {
            // adapterPosition is evaluated inside the click, so it can be RecyclerView.NO_POSITION
            // (-1) if the row was removed before the tap is handled.
            listingListener.onBookmarkClicked(
                adapterPosition,
                listingBinding.ivFavourite,
                propertyThumbnailViewModel.mId.toString()
            )
        }
        // The icon is set in both branches, which clears the state of any earlier listing on this
        // holder.
        if (BookmarkUtils.isBookmarked(propertyThumbnailViewModel.mId.toString()))
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_bookmark_filled)
        else
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_star_border_blue)
    }
}

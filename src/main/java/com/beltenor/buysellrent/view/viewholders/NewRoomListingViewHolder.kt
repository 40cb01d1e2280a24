/*
 * Shows one room listing as a card row. The model goes into the data-binding layout, a tap on the
 * main image reports the model and its cover photo to RoomListingListener, and the bookmark icon
 * follows BookmarkUtils for the model's numeric id.
 */
package com.beltenor.buysellrent.view.viewholders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.NewRoomListingBinding
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.view.listeners.RoomListingListener
import com.beltenor.buysellrent.viewmodel.RoomListingViewModel

class NewRoomListingViewHolder(val listingBinding: NewRoomListingBinding,
                               var listingListener: RoomListingListener) : RecyclerView.ViewHolder(listingBinding.root) {

    fun bind(propertyThumbnailViewModel: RoomListingViewModel ) {
        listingBinding.roomListing = propertyThumbnailViewModel
        listingBinding.executePendingBindings()

        listingBinding.ivMain.setOnClickListener{ listingListener.onListingClicked(propertyThumbnailViewModel, listingBinding.ivMain, propertyThumbnailViewModel.mCoverPhoto) }
        // The numeric mId is turned into a String here and in the check below, because bookmark
        // tap reports and lookups take a String key.
        listingBinding.ivFavourite.setOnClickListener { listingListener.onBookmarkClicked(adapterPosition, listingBinding.ivFavourite, propertyThumbnailViewModel.mId.toString()) }

        // The icon is set in both cases so that a recycled row drops the previous item's bookmark
        // state.
        if (BookmarkUtils.isBookmarked(propertyThumbnailViewModel.mId.toString())) {
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_bookmark_filled)
        } else {
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_star_border_blue)
        }

        // The tag list is laid out as one horizontal row, left to right.
        itemView.findViewById<RecyclerView>(R.id.rv_tags).layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        itemView.findViewById<RecyclerView>(R.id.rv_tags).hasFixedSize()

    }
}

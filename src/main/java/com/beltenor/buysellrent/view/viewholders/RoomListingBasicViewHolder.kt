/*
 * Binds a RoomListingViewModel to a data-bound listing row, sends row and star taps to
 * RoomListingListener, and picks the bookmark icon from BookmarkUtils. bind must run on every
 * reuse, because it replaces both click listeners and the icon.
 */
package com.beltenor.buysellrent.view.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.RoomListingBasicBinding
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.view.listeners.RoomListingListener
import com.beltenor.buysellrent.viewmodel.RoomListingViewModel

class RoomListingBasicViewHolder(val listingBinding: RoomListingBasicBinding, var listingListener: RoomListingListener) :
    RecyclerView.ViewHolder(listingBinding.root) {

    fun bind(propertyThumbnailViewModel: RoomListingViewModel) {
        listingBinding.roomListing = propertyThumbnailViewModel
        // Flushes the binding now, so a recycled row shows this model before it is drawn.
        listingBinding.executePendingBindings()
        listingBinding.root.setOnClickListener {
            listingListener.onListingClicked(propertyThumbnailViewModel, listingBinding.ivMain,propertyThumbnailViewModel.mCoverPhoto)
        }
        listingBinding.ivFavourite.setOnClickListener {
            // adapterPosition is read when tapped, not when bound, so it reflects moves made since
            // binding.
            listingListener.onBookmarkClicked(adapterPosition, listingBinding.ivFavourite, propertyThumbnailViewModel.mId.toString())
        }
        if(BookmarkUtils.isBookmarked(propertyThumbnailViewModel.mId.toString())){
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_bookmark_filled)
        } else {
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_star_border_blue)
        }
    }
}

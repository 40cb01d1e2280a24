/*
 * Shows one short-stay listing in the basic card layout. bind sets the binding variable and
 * applies it with executePendingBindings. It then replaces the card and bookmark click listeners
 * with ones that report the holder's adapter position to ShortTermListingListener. Last, it picks
 * the bookmark icon from BookmarkUtils.
 */
package com.beltenor.buysellrent.view.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.ShortStayListingBasicBinding
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.view.listeners.ShortTermListingListener
import com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel

class ShortStayListingBasicViewHolder(val listingBinding : ShortStayListingBasicBinding,
                                      var listingListener: ShortTermListingListener) : RecyclerView.ViewHolder(listingBinding.root) {

    fun bind(propertyThumbnailViewModel: ShortTermListingViewModel) {
        listingBinding.shortStayListing = propertyThumbnailViewModel
        listingBinding.executePendingBindings()

        listingBinding.cardView.setOnClickListener {
            listingListener.onListingClicked(adapterPosition, listingBinding.ivMain,propertyThumbnailViewModel.image)
        }

        listingBinding.ivFavourite.setOnClickListener {
            listingListener.onBookmarkClicked(adapterPosition, listingBinding.ivFavourite,propertyThumbnailViewModel.id)
        }

        // Both branches set an image, so a recycled row never keeps the icon of the listing it
        // showed before.
        if (BookmarkUtils.isBookmarked(propertyThumbnailViewModel!!.id))
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_bookmark_filled)
        else
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_star_border_blue)
    }

}

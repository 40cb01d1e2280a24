/*
 * Shows a property listing in the basic card layout. The model is applied through data binding. A
 * tap anywhere on the card opens the listing through PropertyListingListener, and bookmark taps
 * also go to that listener. The bookmark icon follows BookmarkUtils.
 */
package com.beltenor.buysellrent.view.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.PropertyListingBasicBinding
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.view.listeners.PropertyListingListener
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel

class PropertyListingBasicViewHolder(val listingBinding: PropertyListingBasicBinding,
        var listingListener: PropertyListingListener) : RecyclerView.ViewHolder(listingBinding.root) {

    fun bind(propertyThumbnailViewModel: PropertyListingViewModel ) {
        listingBinding.propertyListing = propertyThumbnailViewModel
        listingBinding.executePendingBindings()

        // The tap is caught on cardView, but ivMain is still passed as the view to report,
        // together with the image and the model.
        listingBinding.cardView.setOnClickListener{ listingListener.onListingClicked(adapterPosition, listingBinding.ivMain,propertyThumbnailViewModel.image, propertyThumbnailViewModel) }
        listingBinding.ivFavourite.setOnClickListener { listingListener.onBookmarkClicked(adapterPosition, listingBinding.ivFavourite, propertyThumbnailViewModel.id) }

        // Both branches set an icon, so a recycled card cannot keep the previous listing's filled
        // or empty icon.
        if (BookmarkUtils.isBookmarked(propertyThumbnailViewModel.id)) {
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_bookmark_filled)
        } else {
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_star_border_blue)
        }

    }
}

/*
 * Shows one property listing as a card in a RecyclerView. bind pushes the model into the
 * data-binding layout, sends taps on the image and the bookmark to the PropertyListingListener,
 * sets the bookmark icon from BookmarkUtils, and fills a horizontal strip of keyword tags. The
 * holder keeps only the binding and the listener, so every visible detail is set again on each
 * bind.
 */
package com.beltenor.buysellrent.view.viewholders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.NewPropertyListingBinding
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.view.adapters.KeywordsAdapter
import com.beltenor.buysellrent.view.listeners.PropertyListingListener
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel

class NewPropertyListingViewHolder(val listingBinding: NewPropertyListingBinding,
        var listingListener: PropertyListingListener) : RecyclerView.ViewHolder(listingBinding.root) {

    fun bind(propertyThumbnailViewModel: PropertyListingViewModel ) {
        listingBinding.propertyListing = propertyThumbnailViewModel
        // Applies the model to the views now rather than on the next frame, so the row is laid out
        // with this item's values.
        listingBinding.executePendingBindings()

        // The lambda captures this bind's model, but adapterPosition is read when the tap happens,
        // not when bind runs.
        listingBinding.ivMain.setOnClickListener{ listingListener.onListingClicked(adapterPosition, listingBinding.ivMain, propertyThumbnailViewModel.image, propertyThumbnailViewModel) }
        listingBinding.ivFavourite.setOnClickListener { listingListener.onBookmarkClicked(adapterPosition, listingBinding.ivFavourite, propertyThumbnailViewModel.id) }

        // Both branches set an icon because a recycled row would otherwise keep the last item's
        // bookmark state.
        if (BookmarkUtils.isBookmarked(propertyThumbnailViewModel.id)) {
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_bookmark_filled)
        } else {
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_star_border_blue)
        }


        // The tag row scrolls sideways and is not reversed; each bound listing gets its own new
        // KeywordsAdapter.
        itemView.findViewById<RecyclerView>(R.id.rv_tags).layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        itemView.findViewById<RecyclerView>(R.id.rv_tags).adapter = KeywordsAdapter(propertyThumbnailViewModel.getKeyWords())
        itemView.findViewById<RecyclerView>(R.id.rv_tags).setHasFixedSize(true)


    }
}

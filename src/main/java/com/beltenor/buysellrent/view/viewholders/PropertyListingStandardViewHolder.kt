/*
 * Binds a PropertyListingViewModel into the standard listing card. Data binding fills the fields,
 * taps on the card and the favourite icon go to the PropertyListingListener, and the bookmark icon
 * follows BookmarkUtils. A nested horizontal RecyclerView lists the property's tags.
 */
package com.beltenor.buysellrent.view.viewholders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.PropertyListingStandardBinding
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.view.adapters.KeywordsAdapter
import com.beltenor.buysellrent.view.listeners.PropertyListingListener
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel

class PropertyListingStandardViewHolder(
    val listingBinding: PropertyListingStandardBinding,
    var listingListener: PropertyListingListener
) : RecyclerView.ViewHolder(listingBinding.root) {
    fun bind(propertyThumbnailViewModel: PropertyListingViewModel) {
        listingBinding.propertyListing = propertyThumbnailViewModel
        listingBinding.executePendingBindings()
        listingBinding.cardView.setOnClickListener {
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
        if (BookmarkUtils.isBookmarked(propertyThumbnailViewModel.id)) {
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_bookmark_filled)
        } else {
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_star_border_blue)
        }

        // A new layout manager and KeywordsAdapter are made on every bind, so a reused holder
        // fully replaces the previous listing's tags rather than adding to them.
        itemView.findViewById<RecyclerView>(R.id.rv_tags).layoutManager = LinearLayoutManager(
            itemView.context,
            LinearLayoutManager.HORIZONTAL, false
        )
        itemView.findViewById<RecyclerView>(R.id.rv_tags).adapter =
            KeywordsAdapter(propertyThumbnailViewModel.propertyTags)
        // Tells the nested list that adapter content changes will not alter its own size, so
        // updates need not relayout its parent.
        itemView.findViewById<RecyclerView>(R.id.rv_tags).setHasFixedSize(true)


    }

}

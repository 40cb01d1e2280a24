/*
 * Shows one short-stay listing in the standard card layout. bind sets and applies the binding and
 * installs card and bookmark click listeners that report the adapter position to
 * ShortTermListingListener. It then picks the bookmark icon from BookmarkUtils and fills a nested
 * horizontal list with the listing's property tags.
 */
package com.beltenor.buysellrent.view.viewholders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.ShortStayListingStandardBinding
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.view.adapters.KeywordsAdapter
import com.beltenor.buysellrent.view.listeners.ShortTermListingListener
import com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel

class ShortStayListingStandardViewHolder(val listingBinding: ShortStayListingStandardBinding,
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



        // Both branches set an image, so a recycled row does not keep the previous listing's
        // bookmark icon.
        if (BookmarkUtils.isBookmarked(propertyThumbnailViewModel!!.id))
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_bookmark_filled)
        else
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_star_border_blue)

        // Tags scroll horizontally from left to right, since reverseLayout is false.
        itemView.findViewById<RecyclerView>(R.id.rv_tags).layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // A new KeywordsAdapter is built from this listing's propertyTags on each bind, so the
        // nested list never shows tags from an earlier item.
        itemView.findViewById<RecyclerView>(R.id.rv_tags).adapter = KeywordsAdapter(propertyThumbnailViewModel.propertyTags)
        // Tells RecyclerView that changes to the adapter's contents do not change the nested
        // list's size, so it can skip a full relayout on updates.
        itemView.findViewById<RecyclerView>(R.id.rv_tags).setHasFixedSize(true)

    }

}

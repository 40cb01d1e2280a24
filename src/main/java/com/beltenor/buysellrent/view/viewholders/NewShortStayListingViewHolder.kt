/*
 * Shows one short-stay listing as a card row. The layout gets the model through data binding, and
 * taps on the image and the bookmark go to ShortTermListingListener with the adapter position. The
 * bookmark icon and the keyword tag strip are rebuilt on each bind. Unlike the property holder, an
 * image tap passes only the position, the view and the image, not the model.
 */
package com.beltenor.buysellrent.view.viewholders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.NewShortStayListingBinding
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.view.adapters.KeywordsAdapter
import com.beltenor.buysellrent.view.listeners.ShortTermListingListener
import com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel

class NewShortStayListingViewHolder(val listingBinding: NewShortStayListingBinding,
        var listingListener: ShortTermListingListener) : RecyclerView.ViewHolder(listingBinding.root) {

    fun bind(propertyThumbnailViewModel: ShortTermListingViewModel ) {
        listingBinding.shortStayListing = propertyThumbnailViewModel
        // Flushes the binding at once so the row is measured with this item's values.
        listingBinding.executePendingBindings()

        listingBinding.ivMain.setOnClickListener{ listingListener.onListingClicked(adapterPosition, listingBinding.ivMain, propertyThumbnailViewModel.image) }
        // adapterPosition is read at tap time, so it follows the row if items shift after binding.
        listingBinding.ivFavourite.setOnClickListener { listingListener.onBookmarkClicked(adapterPosition, listingBinding.ivFavourite, propertyThumbnailViewModel.id) }

        // Each bind resets the icon, so a recycled row does not keep the earlier listing's state.
        if (BookmarkUtils.isBookmarked(propertyThumbnailViewModel.id)) {
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_bookmark_filled)
        } else {
            listingBinding.ivFavourite.setImageResource(R.drawable.ic_star_border_blue)
        }


        itemView.findViewById<RecyclerView>(R.id.rv_tags).layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // A new KeywordsAdapter per bind holds this listing's keywords, and the fixed-size flag
        // tells the tag list that its own size does not change with the adapter's content.
        itemView.findViewById<RecyclerView>(R.id.rv_tags).adapter = KeywordsAdapter(propertyThumbnailViewModel.getKeyWords())
        itemView.findViewById<RecyclerView>(R.id.rv_tags).setHasFixedSize(true)

    }
}

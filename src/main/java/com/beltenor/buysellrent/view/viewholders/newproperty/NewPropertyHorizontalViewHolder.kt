/*
 * Fills one horizontal new-property card from a PropertyListingViewModel: data binding is set and
 * flushed, then price and developer-logo visibility follow the model's values, and on the
 * dashboard a bookmark icon shows its state. Taps on the main image and on the bookmark icon go to
 * NewPropertyListener with the holder's current adapter position.
 */
package com.beltenor.buysellrent.view.viewholders.newproperty

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.PropertyListingNewHorizontalBinding
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.view.listeners.NewPropertyListener
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel

class NewPropertyHorizontalViewHolder(
    val listingBinding: PropertyListingNewHorizontalBinding,
    var listingListener: NewPropertyListener, var isDashBoard: Boolean
) : RecyclerView.ViewHolder(listingBinding.root) {
    /*
    This method passes the data needed to be passed in the viewholder layout
     */
    fun bind(newPropertyHorizontalThumbViewModel: PropertyListingViewModel) {
        listingBinding.apply {
            propertyNewHorizontalListing = newPropertyHorizontalThumbViewModel
            // executePendingBindings pushes the new view model into the views at once, so a
            // recycled card does not keep showing the previous item's values.
            executePendingBindings()
        }
        // Both branches set visibility because a recycled holder may still carry the state from an
        // earlier item; GONE lets the price view give up its space.
        if (newPropertyHorizontalThumbViewModel.getPriceRange().isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.tv_price).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.tv_price).visibility = View.VISIBLE
        }
        if (newPropertyHorizontalThumbViewModel.mDeveloperLogo.isNullOrEmpty()) {
            // INVISIBLE keeps the logo's space, so the card layout stays the same whether or not
            // the model has a logo value.
            itemView.findViewById<ImageView>(R.id.iv_developer_logo).visibility = View.INVISIBLE
        } else {
            itemView.findViewById<ImageView>(R.id.iv_developer_logo).visibility = View.VISIBLE
        }
        if (isDashBoard) {
            itemView.findViewById<ImageView>(R.id.iv_new_property_favourite).visibility =
                View.VISIBLE
            itemView.findViewById<ImageView>(R.id.iv_new_property_favourite)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        listingListener.onNewPropertyBookmarkClicked(
                            adapterPosition,
                            itemView.findViewById<ImageView>(R.id.iv_new_property_favourite),
                            newPropertyHorizontalThumbViewModel.id
                        )
                    }
                })
            // The icon reflects BookmarkUtils at bind time: filled when this id is bookmarked, a
            // blue star border otherwise.
            if (BookmarkUtils.isBookmarked(newPropertyHorizontalThumbViewModel.id))
                itemView.findViewById<ImageView>(R.id.iv_new_property_favourite)
                    .setImageResource(R.drawable.ic_bookmark_filled)
            else
                itemView.findViewById<ImageView>(R.id.iv_new_property_favourite)
                    .setImageResource(R.drawable.ic_star_border_blue)
        }
        listingBinding.ivMain.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // adapterPosition is read when the tap happens, not at bind time, so it follows
                // the item's current place in the list.
                listingListener.onNewListingClicked(adapterPosition, listingBinding.ivMain,
                    newPropertyHorizontalThumbViewModel.image)
            }
        })
    }

}

/*
 * Fills one horizontal new-property card. The data binding draws the listing, then bind sets
 * whether the price and developer logo show, picks the favourite icon from BookmarkUtils, and
 * wires two taps to the dashboard listener. A bookmark tap sends the listing id with the icon
 * view, and a tap on the main image sends that image. Each visibility is set in both branches, so
 * a recycled card does not keep the previous listing's state.
 */
package com.beltenor.buysellrent.view.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.PropertyListingNewHorizontalBinding
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.view.listeners.DashboardListener
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel

class DashboardNewPropertyViewHolder(
    val listingBinding: PropertyListingNewHorizontalBinding,
    var listingListener: DashboardListener
) : RecyclerView.ViewHolder(listingBinding.root) {

    fun bind(newPropertyHorizontalThumbViewModel: PropertyListingViewModel) {

        listingBinding.propertyNewHorizontalListing = newPropertyHorizontalThumbViewModel
        listingBinding.executePendingBindings()

        // A missing price uses GONE, which frees its space. A missing logo below uses INVISIBLE,
        // so the logo keeps its slot in the layout.
        if (newPropertyHorizontalThumbViewModel.getPriceRange().isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.tv_price).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.tv_price).visibility = View.VISIBLE
        }

        if(newPropertyHorizontalThumbViewModel.mDeveloperLogo.isNullOrEmpty()){
            itemView.findViewById<ImageView>(R.id.iv_developer_logo).visibility = View.INVISIBLE
        } else {
            itemView.findViewById<ImageView>(R.id.iv_developer_logo).visibility = View.VISIBLE
        }

        itemView.findViewById<ImageView>(R.id.iv_new_property_favourite).visibility = View.VISIBLE
        itemView.findViewById<ImageView>(R.id.iv_new_property_favourite)
            .setOnClickListener {
                listingListener.onNewProjectBookmarkClicked(
                    adapterPosition,
                    itemView.findViewById(R.id.iv_new_property_favourite),
                    newPropertyHorizontalThumbViewModel.id
                )
            }
        // The icon shows the BookmarkUtils state at bind time. The listener receives the icon
        // view, so it can change the icon after a tap.
        if (BookmarkUtils.isBookmarked(newPropertyHorizontalThumbViewModel.id)) {
            itemView.findViewById<ImageView>(R.id.iv_new_property_favourite)
                .setImageResource(R.drawable.ic_bookmark_filled)
        } else {
            itemView.findViewById<ImageView>(R.id.iv_new_property_favourite)
                .setImageResource(R.drawable.ic_star_border_blue)
        }

        // adapterPosition is read on tap, so it reflects any moves made since binding.
        listingBinding.ivMain.setOnClickListener {
            listingListener.onNewProjectClicked(
                adapterPosition,
                listingBinding.ivMain,
                newPropertyHorizontalThumbViewModel.image
            )
        }

    }
}

/*
 * Callbacks from a property listing for shortlist, bookmark, agent and listing taps.
 */
package com.beltenor.buysellrent.view.listeners

import android.widget.ImageView
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel

interface PropertyListingListener {
    fun onShortlistClicked(position: Int)
    fun onBookmarkClicked(position: Int, imageview: ImageView, mId: String)
    fun onAgentClicked(position: Int)
    /**
     * Passes the listing's view model along with the tapped ImageView and image URL.
     */
    fun onListingClicked(
        position: Int,
        imageView: ImageView,
        imageUrl: String,
        model: PropertyListingViewModel
    )
}

/*
 * Has the same shortlist, bookmark and agent callbacks as PropertyListingListener, but
 * onListingClicked takes a RoomListingViewModel instead of a position.
 */
package com.beltenor.buysellrent.view.listeners

import android.widget.ImageView
import com.beltenor.buysellrent.viewmodel.RoomListingViewModel

interface RoomListingListener {
    fun onShortlistClicked(position: Int)
    fun onBookmarkClicked(position: Int, imageview: ImageView, mId: String)
    fun onAgentClicked(position: Int)
    fun onListingClicked(itemView: RoomListingViewModel, imageView: ImageView, imageUrl: String)
}

/*
 * Has the same shortlist, bookmark, agent and listing callbacks as PropertyListingListener, but
 * onListingClicked takes a position instead of a view model.
 */
package com.beltenor.buysellrent.view.listeners

import android.widget.ImageView

interface ShortTermListingListener {
    fun onShortlistClicked(position: Int)
    fun onBookmarkClicked(position: Int, imageview: ImageView, mId: String)
    fun onAgentClicked(position: Int)
    fun onListingClicked(position: Int, imageView: ImageView, imageUrl: String)
}

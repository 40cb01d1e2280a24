/*
 * Callbacks for new property taps, bookmarks and labels, plus setNewPropertyLoading and the
 * Boolean query checkIfNewPropertyLoading.
 */
package com.beltenor.buysellrent.view.listeners

import android.widget.ImageView

interface NewPropertyListener {
    fun onNewListingClicked(position: Int, imageView: ImageView, imageUrl: String)
    fun onNewPropertyBookmarkClicked(position: Int, bookmarkImage: ImageView, mId: String)
    fun onNewPropertyLabelClick(position: Int)
    fun setNewPropertyLoading()
    fun checkIfNewPropertyLoading(): Boolean
}

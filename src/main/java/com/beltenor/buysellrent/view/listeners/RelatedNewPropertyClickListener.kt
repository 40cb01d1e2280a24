/*
 * A callback for a related new property tap with its id, ImageView and image URL.
 */
package com.beltenor.buysellrent.view.listeners

import android.widget.ImageView

interface RelatedNewPropertyClickListener {
    fun onRelatedNewPropertyClick(position: Int, mId: String, imageView: ImageView, imageUrl: String)

}

/*
 * Callbacks for featured property taps and bookmark taps; a bookmark tap passes the property id
 * string.
 */
package com.beltenor.buysellrent.view.listeners

import android.widget.ImageView

interface FeaturedPropertyListener {
    fun onFeaturedClick(position: Int, imageView: ImageView, imageUrl: String)
    fun onFeaturedBookMarkClicked(position: Int, imageView: ImageView, mPropertyId: String)
}

/*
 * A single callback for a tapped news item, giving its position and ImageView.
 */
package com.beltenor.buysellrent.view.listeners

import android.widget.ImageView

interface NewsListener {
    fun onNewsItemClick(position: Int, imageView: ImageView)
}

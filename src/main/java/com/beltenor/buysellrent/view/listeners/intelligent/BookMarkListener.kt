/*
 * A callback for a bookmark tap that passes a from string with the position and ImageView.
 */
package com.beltenor.buysellrent.view.listeners.intelligent

import android.widget.ImageView

interface BookMarkListener {
    fun onBookMarkClicked(position: Int, imageView: ImageView, from: String)
}

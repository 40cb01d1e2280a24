/*
 * A single callback for a tapped story, giving its position and ImageView.
 */
package com.beltenor.buysellrent.view.listeners

import android.widget.ImageView

interface StoriesListener {
    fun onStoryClicked(position: Int, imageView: ImageView)
}

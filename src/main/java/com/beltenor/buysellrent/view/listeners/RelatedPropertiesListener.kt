/*
 * A single callback for a tapped related property, giving its position and ImageView.
 */
package com.beltenor.buysellrent.view.listeners

import android.widget.ImageView

interface RelatedPropertiesListener {
    fun onRelatedPropertiesItemClicked(position: Int, image: ImageView)
}

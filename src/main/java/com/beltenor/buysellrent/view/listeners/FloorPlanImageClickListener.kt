/*
 * A callback for a floor plan image tap that passes the ImageView and its URL but no position.
 */
package com.beltenor.buysellrent.view.listeners

import android.widget.ImageView

interface FloorPlanImageClickListener {
    fun onFloorImageClicked( imageView: ImageView, imageUrl : String)
}

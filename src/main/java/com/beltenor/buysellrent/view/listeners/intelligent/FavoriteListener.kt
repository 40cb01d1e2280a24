/*
 * A callback for a favorite tap that passes the position, the ImageView and a strTerms string.
 */
package com.beltenor.buysellrent.view.listeners.intelligent

import android.widget.ImageView

interface FavoriteListener {

    fun onFavoriteClicked(position: Int, imageView: ImageView, strTerms: String)
}

/*
 * Callbacks for taps on a property and on its bookmark; both carry the property id string.
 */
package com.beltenor.buysellrent.view.listeners

import android.widget.ImageView
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel

interface MyPropertiesListener {
    fun onMyPropertyClicked(
        position: Int,
        imageView: ImageView,
        imageUrl: String,
        mPropertyId: String
    )

    /**
     * Also passes the whole thumbnail view model alongside the id.
     */
    fun onMyPropertyBookmarkClicked(
        position: Int,
        rootView: ImageView,
        mPropertyId: String,
        data: PropertyThumbnailViewModel
    )
}

/*
 * A callback for a smart content tap that passes the position, the ImageView and the
 * DashboardFeaturedContentViewModel that DashboardListener also uses.
 */
package com.beltenor.buysellrent.view.listeners

import android.widget.ImageView
import com.beltenor.buysellrent.viewmodel.DashboardFeaturedContentViewModel

interface SmartContentListener {
    fun onSmartContentClicked(
        position: Int,
        imageView: ImageView,
        smartContentViewModel: DashboardFeaturedContentViewModel
    )
}

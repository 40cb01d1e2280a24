/*
 * Callbacks that report taps on new projects, featured projects, news and featured content, each
 * passing the position and the tapped ImageView; the two bookmark callbacks also pass an id
 * string.
 */
package com.beltenor.buysellrent.view.listeners

import android.widget.ImageView
import com.beltenor.buysellrent.viewmodel.DashboardFeaturedContentViewModel

interface DashboardListener {
    fun onNewProjectClicked(position: Int, imageView: ImageView, imageUrl: String)
    fun onFeaturedProjectClick(position: Int, imageView: ImageView, imageUrl: String)
    fun onNewsClick(position: Int, imageView: ImageView)
    /**
     * Passes the whole featured content view model rather than an image URL.
     */
    fun onFeaturedContentClick(
        position: Int,
        imageView: ImageView,
        featuredContent: DashboardFeaturedContentViewModel
    )

    fun onNewProjectBookmarkClicked(position: Int, bookmarkImage: ImageView, mId: String)
    fun onFeaturedProjectBookMarkClicked(position: Int, bookmarkImage: ImageView, mId: String)

}

/*
 * A single callback for a tapped new project, with its ImageView and image URL.
 */
package com.beltenor.buysellrent.view.listeners

import android.widget.ImageView

interface NewProjectsListener {
    fun onNewProjectClicked(position: Int, imageView: ImageView, imageUrl: String)
}

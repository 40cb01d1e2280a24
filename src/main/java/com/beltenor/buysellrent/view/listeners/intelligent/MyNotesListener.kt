/*
 * A single callback, MyNotesClicked, with the position, the ImageView and a from string.
 */
package com.beltenor.buysellrent.view.listeners.intelligent

import android.widget.ImageView

interface MyNotesListener {
    fun MyNotesClicked(position: Int, imageView: ImageView, from: String)
}

/*
 * Uses the same method name as SmartContentListener with a SmartContentSearchViewModel payload, so
 * one class can implement both as overloads.
 */
package com.beltenor.buysellrent.view.listeners

import android.widget.ImageView
import com.beltenor.buysellrent.viewmodel.SmartContentSearchViewModel

interface SmartContentSearchListListener {
    fun onSmartContentClicked(
        position: Int,
        imageView: ImageView,
        smartContentViewModel: SmartContentSearchViewModel
    )
}

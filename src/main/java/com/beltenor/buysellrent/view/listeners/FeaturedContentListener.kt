/*
 * A single callback that reports a clicked featured content item by position only.
 */
package com.beltenor.buysellrent.view.listeners

interface FeaturedContentListener {
    fun onFeaturedContentItemClicked(position: Int)
}

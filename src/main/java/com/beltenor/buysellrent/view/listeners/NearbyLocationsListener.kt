/*
 * Two position-based callbacks: one for a nearby item and one for its detail.
 */
package com.beltenor.buysellrent.view.listeners

interface NearbyLocationsListener {
    fun onNearbyClicked(position: Int)
    fun onNearbyDetailClicked(position: Int)
}

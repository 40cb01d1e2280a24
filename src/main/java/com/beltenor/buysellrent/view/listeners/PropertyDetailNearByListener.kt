/*
 * Nearby callbacks in which the detail callback's parameter, named position, holds a
 * NearbyLocationViewModel and not an index.
 */
package com.beltenor.buysellrent.view.listeners

import com.beltenor.buysellrent.viewmodel.NearbyLocationViewModel

interface PropertyDetailNearByListener {
    fun onNearbyClicked(position: Int)
    fun onNearbyDetailClicked(position: NearbyLocationViewModel)
}

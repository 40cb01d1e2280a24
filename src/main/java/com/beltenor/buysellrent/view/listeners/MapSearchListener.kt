/*
 * A callback that carries a map search: names, a search id, pin coordinates as strings and an
 * integer zoom level.
 */
package com.beltenor.buysellrent.view.listeners

interface MapSearchListener {
    fun onMapSearch(
        locationName: String,
        filedName: String,
        searchId: String,
        pinLat: String,
        pinLon: String,
        zoomLevel: Int
    )

}

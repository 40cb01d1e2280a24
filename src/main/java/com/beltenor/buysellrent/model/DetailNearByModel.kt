/*
 * Mutable record of a nearby place. The constructor arguments replace every placeholder default,
 * so right after construction mLatLng holds the location that was passed in.
 */
package com.beltenor.buysellrent.model

import com.google.android.gms.maps.model.LatLng

class DetailNearByModel(id: Int, image: Int, title: String, location: LatLng) {
    var id: Int = 1
    var image: Int = 1
    var title: String = ""
    var mLatLng: LatLng = LatLng(3.1, 2.3)



    init {
        this.id = id
        this.image = image
        this.title = title
        this.mLatLng = location
    }
}

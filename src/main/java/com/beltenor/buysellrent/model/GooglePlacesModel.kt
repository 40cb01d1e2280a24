/*
 * Holds a place's title, subtitle and map coordinates, each copied from its constructor argument
 * into a mutable property.
 */
package com.beltenor.buysellrent.model

import com.google.android.gms.maps.model.LatLng

class GooglePlacesModel(title: String, subTitle: String, latLng: LatLng) {
    var title: String = ""
    var subTitle: String = ""
    /**
     * The origin coordinates are only a default, because init replaces them with the latLng
     * argument.
     */
    var latLng: LatLng = LatLng(0.0, 0.0)

    init {
        this.title = title
        this.subTitle = subTitle
        this.latLng = latLng
    }
}

/*
 * Mutable holder for one nearby place: an id, title, subtitle, an Int image, a LatLng position and
 * a distance kept as a String.
 */
package com.beltenor.buysellrent.model.nearbysearch

import com.google.android.gms.maps.model.LatLng

class NearByPlacesDetailModel(id: Int, title: String, subTitle: String, image: Int, mLatLng: LatLng, mDistance: String) {
    var id: Int = id
    var title: String = title
    var subTitle: String = subTitle
    var mImage: Int = image
    var mLatLng: LatLng = mLatLng
    var mDistance: String = mDistance
}

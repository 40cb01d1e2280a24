/*
 * Mutable holder for one nearby-places list entry: id, Int image, title, subtitle and a
 * NearbyAmenities value taken from the mAmeneties parameter.
 */
package com.beltenor.buysellrent.model.nearbysearch

import com.beltenor.starcore.models.nearbysearch.NearbyAmenities

class NearbyPlacesListModel(id: Int, image: Int, title: String, subTitle: String, mAmeneties: NearbyAmenities) {
    var id: Int = id
    var image: Int = image
    var title: String = title
    var subTitle: String = subTitle
    var amenities: NearbyAmenities = mAmeneties
}

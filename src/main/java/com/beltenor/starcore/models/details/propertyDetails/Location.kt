package com.beltenor.starcore.models.details.propertyDetails

import com.google.gson.annotations.SerializedName

/**
 * Where a listing is. lat and lng are kept as the strings the server sends and are parsed with
 * toDouble() for the map, so they must be numeric.
 */
data class Location(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("lat")
    val lat: String? = null,
    @SerializedName("lng")
    val lng: String? = null
)

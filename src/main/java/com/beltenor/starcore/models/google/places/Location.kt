package com.beltenor.starcore.models.google.places

import com.google.gson.annotations.SerializedName

/**
 * Coordinates as JSON numbers, in degrees.
 */
data class Location(
    @SerializedName("lat")
    val lat: Double? = null,
    @SerializedName("lng")
    val lng: Double? = null
)

/*
 * Holds one bus station from the nearby search JSON. Gson fills each property from its annotated
 * key, and keeps the coordinates as text but the distance as a number.
 */
package com.beltenor.starcore.models.nearbysearch

import com.google.gson.annotations.SerializedName

data class BusStation(
    @SerializedName("area")
    val area: String,
    @SerializedName("distance")
    val distance: Double,
    @SerializedName("lat")
    val lat: String,
    @SerializedName("lng")
    val lng: String,
    @SerializedName("location_state")
    val locationState: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String
)

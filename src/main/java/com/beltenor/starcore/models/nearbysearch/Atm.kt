/*
 * Gson reads one nearby-search ATM entry; distance is a Double, but lat and lng stay strings.
 */
package com.beltenor.starcore.models.nearbysearch

import com.google.gson.annotations.SerializedName

/**
 * Has the same fields and JSON keys as Bank, so a layout change must be made in both.
 */
data class Atm(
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

/*
 * Holds one hospital from the nearby search JSON, with the same fields as a bus station. Gson maps
 * snake_case keys such as location_state by annotation.
 */
package com.beltenor.starcore.models.nearbysearch

import com.google.gson.annotations.SerializedName

data class Hospital(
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

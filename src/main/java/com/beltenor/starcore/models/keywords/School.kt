/*
 * Holds one school record mapped by Gson, with latitude and longitude kept as strings just as the
 * JSON sends them.
 */
package com.beltenor.starcore.models.keywords

import com.google.gson.annotations.SerializedName

data class School(
    @SerializedName("area")
    val area: String,
    @SerializedName("lat")
    val lat: String,
    @SerializedName("lng")
    val lng: String,
    @SerializedName("location_state")
    val locationState: String,
    @SerializedName("name")
    val name: String
)

package com.beltenor.starcore.models.keywords

import com.google.gson.annotations.SerializedName

/**
 * A train-station suggestion. Coordinates are kept as strings and are used for a nearby search.
 */
data class LrtOrmrtItem(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("location_state")
    val locationState: String? = null,
    @SerializedName("lat")
    val lat: String? = null,
    @SerializedName("lng")
    val lng: String? = null
)

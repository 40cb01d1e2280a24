/*
 * Gson reads one location record here; the JSON key location_state lands in state, and lat and lng
 * stay unparsed strings.
 */
package com.beltenor.starcore.models.nearbysearch

import com.google.gson.annotations.SerializedName

data class AllLocations(
    @SerializedName("location_state")
    val state: String,
    @SerializedName("parent")
    val parent: String,
    @SerializedName("lat")
    val lat: String,
    @SerializedName("lng")
    val lng: String,
    @SerializedName("area")
    val area: String
)

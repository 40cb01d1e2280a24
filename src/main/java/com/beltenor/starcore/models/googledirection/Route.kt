package com.beltenor.starcore.models.googledirection

import com.google.gson.annotations.SerializedName

/**
 * One suggested route; a route without waypoints has a single leg.
 */
data class Route(
    @SerializedName("legs")
    val legs: List<Leg> = emptyList()
)

/*
 * Holds one nearby train station read from JSON, matching the other place records field for field.
 */
package com.beltenor.starcore.models.nearbysearch

import com.google.gson.annotations.SerializedName

/**
 * As a data class, two stations are equal only when all seven values, distance included, match.
 */
data class TrainStation (
    @SerializedName("area"           ) val area           : String,
    @SerializedName("distance"       ) val distance       : Double,
    @SerializedName("lat"            ) val lat            : String,
    @SerializedName("lng"            ) val lng            : String,
    @SerializedName("location_state" ) val locationState         : String,
    @SerializedName("name"           ) val name           : String,
    @SerializedName("type"           ) val type           : String
)

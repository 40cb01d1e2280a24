/*
 * Holds one nearby supermarket read from JSON; despite the plural name, each instance is a single
 * place.
 */
package com.beltenor.starcore.models.nearbysearch

import com.google.gson.annotations.SerializedName

/**
 * distance is the only numeric field; every other value, coordinates included, is kept as text.
 */
data class SuperMarkets (
    @SerializedName("area"           ) val area           : String,
    @SerializedName("distance"       ) val distance       : Double,
    @SerializedName("lat"            ) val lat            : String,
    @SerializedName("lng"            ) val lng            : String,
    @SerializedName("location_state" ) val locationState         : String,
    @SerializedName("name"           ) val name           : String,
    @SerializedName("type"           ) val type           : String
)

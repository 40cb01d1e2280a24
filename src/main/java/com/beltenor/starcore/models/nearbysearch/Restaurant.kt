/*
 * Holds one nearby restaurant read from JSON by Gson: name, type, area, state, a numeric distance
 * and string coordinates.
 */
package com.beltenor.starcore.models.nearbysearch

import com.google.gson.annotations.SerializedName

/**
 * The key location_state maps to locationState; lat and lng stay strings and need parsing before
 * any math.
 */
data class Restaurant (
    @SerializedName("area"           ) val area           : String,
    @SerializedName("distance"       ) val distance       : Double,
    @SerializedName("lat"            ) val lat            : String,
    @SerializedName("lng"            ) val lng            : String,
    @SerializedName("location_state" ) val locationState         : String,
    @SerializedName("name"           ) val name           : String,
    @SerializedName("type"           ) val type           : String
)

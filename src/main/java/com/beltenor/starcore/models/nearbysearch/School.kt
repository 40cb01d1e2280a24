/*
 * Holds one nearby school read from JSON, with the same seven fields as the restaurant record.
 */
package com.beltenor.starcore.models.nearbysearch

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a missing key can leave these non-null properties null.
 */
data class School (
    @SerializedName("area"           ) val area           : String,
    @SerializedName("distance"       ) val distance       : Double,
    @SerializedName("lat"            ) val lat            : String,
    @SerializedName("lng"            ) val lng            : String,
    @SerializedName("location_state" ) val locationState         : String,
    @SerializedName("name"           ) val name           : String,
    @SerializedName("type"           ) val type           : String
)

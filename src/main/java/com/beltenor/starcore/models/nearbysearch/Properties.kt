/*
 * Holds one named point read from JSON by Gson, with latitude and longitude as strings.
 */
package com.beltenor.starcore.models.nearbysearch

import com.google.gson.annotations.SerializedName

/**
 * The JSON key lng fills the property long.
 */
data class Properties (
    @SerializedName("lat"          ) val lat         : String,
    @SerializedName("lng"          ) val long        : String,
    @SerializedName("name"         ) val name        : String
)

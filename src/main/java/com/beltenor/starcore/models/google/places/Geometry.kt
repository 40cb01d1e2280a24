/*
 * Wraps the coordinates of one Places result under its geometry key.
 */
package com.beltenor.starcore.models.google.places

import com.google.gson.annotations.SerializedName

data class Geometry(
    @SerializedName("location")
    val location: Location? = null
)

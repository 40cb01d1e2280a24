package com.beltenor.starcore.models.details.propertyDetails

import com.google.gson.annotations.SerializedName

/**
 * The building a listing belongs to. A null or empty name makes the detail screens treat a cached
 * response as unusable.
 */
data class Property(
    @SerializedName("name")
    val name: String? = null
)

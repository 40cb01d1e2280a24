/*
 * Splits parent and child groupings into commercial and residential lists, each read from its own
 * JSON key and nullable.
 */
package com.beltenor.starcore.models.filters.types

import com.google.gson.annotations.SerializedName

data class Types(
    @SerializedName("commercial")
    val commercial: List<CommercialItem>? = null,
    @SerializedName("residential")
    val residential: List<ResidentialItem>? = null
)

package com.beltenor.starcore.models.details.propertyDetails

import com.google.gson.annotations.SerializedName

/**
 * Building facts shown on the listing. A noOfUnits of 0 is displayed as blank.
 */
data class PropertyDetails(
    @SerializedName("no_of_units")
    val noOfUnits: Int? = null,
    @SerializedName("estimate_completion")
    val estimateCompletion: String? = null
)

/*
 * Carries building details that Gson reads as nullable strings, so the fee and the block and
 * storey counts arrive unparsed.
 */
package com.beltenor.starcore.models.rentproperty

import com.google.gson.annotations.SerializedName

data class Features(
    @SerializedName("maintenancefee")
    val maintenancefee: String? = null,
    @SerializedName("noOfBlocks")
    val noOfBlocks: String? = null,
    @SerializedName("landtitle")
    val landtitle: String? = null,
    @SerializedName("noOfStorey")
    val noOfStorey: String? = null
)

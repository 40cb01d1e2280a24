/*
 * Holds a property's building details, each kept as raw JSON text read by Gson and null when its
 * key is absent.
 */
package com.beltenor.starcore.models.buyproperty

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

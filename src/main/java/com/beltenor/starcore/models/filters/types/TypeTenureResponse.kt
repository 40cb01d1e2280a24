/*
 * Outermost JSON wrapper holding a success flag and a Data object, which nests Types and
 * TenuresItem entries.
 */
package com.beltenor.starcore.models.filters.types

import com.google.gson.annotations.SerializedName

data class TypeTenureResponse(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("success")
    val success: Boolean? = null
)

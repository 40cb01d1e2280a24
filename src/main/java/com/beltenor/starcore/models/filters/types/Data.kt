/*
 * Joins the Types grouping with a list of TenuresItem; each is null when its JSON key is missing.
 */
package com.beltenor.starcore.models.filters.types

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("types")
    val types: Types? = null,
    @SerializedName("tenures")
    val tenures: List<TenuresItem>? = null
)

package com.beltenor.starcore.models.filters.area

import com.google.gson.annotations.SerializedName

/**
 * Missing JSON keys leave fields null; ApiSearchFilters requires both for every non-null item.
 */
data class DataItem(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: Int? = null
)

package com.beltenor.starcore.models.filters.area

import com.google.gson.annotations.SerializedName

/**
 * Reply of search/areas: the child areas of one state. A null data is treated as a failure.
 */
data class AreaResponse(
    @SerializedName("data")
    val data: List<DataItem?>? = null
)

package com.beltenor.starcore.models.relatedProperty

import com.google.gson.annotations.SerializedName

/**
 * Reply of search/relatedClassified; the list is used only when status is true.
 */
data class RelatedPropertyResponse(
    @SerializedName("data")
    val data: List<DataItem?>? = null,
    @SerializedName("status")
    val status: Boolean? = null
)

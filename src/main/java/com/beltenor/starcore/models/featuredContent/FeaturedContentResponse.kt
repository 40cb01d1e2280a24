package com.beltenor.starcore.models.featuredContent

import com.google.gson.annotations.SerializedName

/**
 * A list of featured items; the screen shows them only when status is true.
 */
data class FeaturedContentResponse(
    @SerializedName("data")
    val data: List<DataItem?>? = null,
    @SerializedName("status")
    val status: Boolean? = null
)

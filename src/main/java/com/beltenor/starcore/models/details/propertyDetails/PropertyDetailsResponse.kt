package com.beltenor.starcore.models.details.propertyDetails

import com.google.gson.annotations.SerializedName

/**
 * Reply of search/classifieds. The whole object is cached in Paper under the listing id, and
 * screens render from the cache only when data.property.name is non-empty.
 */
data class PropertyDetailsResponse(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("message")
    val message: Any? = null,
    @SerializedName("status")
    val status: Boolean? = null
)

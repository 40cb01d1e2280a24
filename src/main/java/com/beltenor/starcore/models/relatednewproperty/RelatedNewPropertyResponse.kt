/*
 * Gson fills this reply wrapper with a list of Data items, a status flag and a total count.
 */
package com.beltenor.starcore.models.relatednewproperty

import com.google.gson.annotations.SerializedName

/**
 * Message stays Any?, so it accepts null or any JSON type.
 */
data class RelatedNewPropertyResponse(
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: Any?,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("total_count")
    val totalCount: Int
)

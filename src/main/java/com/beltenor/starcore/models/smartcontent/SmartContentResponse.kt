/*
 * Gson envelope for a response: a list of Data items, a status flag, a total count, and a message
 * of any JSON type.
 */
package com.beltenor.starcore.models.smartcontent

import com.google.gson.annotations.SerializedName

data class SmartContentResponse(
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("message")
    val message: Any?,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("total_count")
    val totalCount: Int
)

/*
 * Gson parses a detail response into a single Data object rather than a list, plus message, status
 * and total_count.
 */
package com.beltenor.starcore.models.newpropertydetails

import com.google.gson.annotations.SerializedName

data class NewPropertyDetailResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: Any?,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("total_count")
    val totalCount: Int
)

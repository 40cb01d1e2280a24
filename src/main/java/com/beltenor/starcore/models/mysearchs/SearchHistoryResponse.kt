/*
 * Top-level Gson shape of a search-history reply: the entries, a status flag, an untyped message
 * and a total count.
 */
package com.beltenor.starcore.models.mysearchs

import com.google.gson.annotations.SerializedName

data class SearchHistoryResponse(
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: Any?,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("total_count")
    val totalCount: Int
)

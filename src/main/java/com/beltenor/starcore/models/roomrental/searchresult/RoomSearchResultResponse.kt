/*
 * Wraps the search listings in data, with the status, message and total_count keys also used by
 * the filter responses.
 */
package com.beltenor.starcore.models.roomrental.searchresult

import com.google.gson.annotations.SerializedName

data class RoomSearchResultResponse(
    @SerializedName("data")
    val `data`: List<Data>,
    @SerializedName("message")
    val message: Any?,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("total_count")
    val totalCount: Int
)

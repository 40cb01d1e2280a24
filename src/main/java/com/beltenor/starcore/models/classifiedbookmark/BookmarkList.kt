/*
 * Gson fills this list reply with the Data entries, the status flag and the total_count value.
 */
package com.beltenor.starcore.models.classifiedbookmark

import com.google.gson.annotations.SerializedName

data class BookmarkList(
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("message")
    val message: Any?,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("total_count")
    val totalCount: Int
)

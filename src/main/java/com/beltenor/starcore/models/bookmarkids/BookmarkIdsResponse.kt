/*
 * Gson model of a bookmark ids reply, with the list of integer ids, a status flag, a total count
 * and a message of any type.
 */
package com.beltenor.starcore.models.bookmarkids

import com.google.gson.annotations.SerializedName

/**
 * These fields have no defaults, so the class has no no-arg constructor.
 */
data class BookmarkIdsResponse(
    @SerializedName("data")
    val data: List<Int>,
    @SerializedName("message")
    val message: Any?,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("total_count")
    val totalCount: Int
)

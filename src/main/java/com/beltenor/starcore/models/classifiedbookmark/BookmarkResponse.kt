/*
 * Gson fills the same envelope as the list reply, except data holds one BookData object.
 */
package com.beltenor.starcore.models.classifiedbookmark

import com.google.gson.annotations.SerializedName

data class BookmarkResponse(
    @SerializedName("data")
    val `data`: BookData,
    @SerializedName("message")
    val message: Any?,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("total_count")
    val totalCount: Int
)

/*
 * Wraps a related-articles reply: a list of Data records, a status flag, a total count and an
 * untyped, nullable message.
 */
package com.beltenor.starcore.models.relatedarticles

import com.google.gson.annotations.SerializedName

data class RelatedArticlesResponse(
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("message")
    val message: Any?,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("total_count")
    val totalCount: Int
)

/*
 * Holds a server reply that Gson fills from JSON, mapping each key named in SerializedName onto
 * its property.
 */
package com.beltenor.starcore.models.savesearch

import com.google.gson.annotations.SerializedName

data class SaveSearchResponse(
    @SerializedName("data")
    val `data`: Any?,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("total_count")
    val totalCount: Int
)

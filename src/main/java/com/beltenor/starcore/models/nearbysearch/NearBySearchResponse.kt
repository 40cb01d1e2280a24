/*
 * Wraps a nearby search reply: the payload, a status flag and a message that Gson may read as any
 * JSON type.
 */
package com.beltenor.starcore.models.nearbysearch

import com.google.gson.annotations.SerializedName

data class NearBySearchResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: Any?,
    @SerializedName("status")
    val status: Boolean
)

/*
 * Top envelope of the config reply; message is typed Any? so any JSON value, or null, can
 * deserialize.
 */
package com.beltenor.starcore.models.baseconfig

import com.google.gson.annotations.SerializedName

data class BaseConfigResponse(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: Any?,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("total_count")
    val totalCount: Int
)

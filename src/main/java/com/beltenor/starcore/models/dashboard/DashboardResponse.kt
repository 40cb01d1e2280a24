/*
 * Gson model of the dashboard reply: its content data, a message of any type, a status flag and a
 * total count.
 */
package com.beltenor.starcore.models.dashboard

import com.google.gson.annotations.SerializedName

data class DashboardResponse(
    @SerializedName("data") val `data`: Data,
    @SerializedName("message") val message: Any?,
    @SerializedName("status") val status: Boolean,
    @SerializedName("total_count") val totalCount: Int
)

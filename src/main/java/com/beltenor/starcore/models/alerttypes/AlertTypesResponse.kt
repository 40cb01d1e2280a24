/*
 * Gson maps the alert-types reply onto these fields by annotation key; message is typed Any?, so
 * any JSON kind fits.
 */
package com.beltenor.starcore.models.alerttypes

import com.google.gson.annotations.SerializedName

data class AlertTypesResponse(
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("message")
    val message: Any?,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("total_count")
    val totalCount: Int
)

/*
 * Gson fills this from a JSON reply holding country entries, a status flag, an untyped message and
 * a total count.
 */
package com.beltenor.starcore.models.nationalitylist

import com.google.gson.annotations.SerializedName

data class CountryResponse(
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("message")
    val message: Any?,
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("total_count")
    val totalCount: Int
)

/*
 * Gson fills this from a listing response, matching each field to the JSON key named in its
 * SerializedName annotation.
 */
package com.beltenor.starcore.models.newproperties

import com.google.gson.annotations.SerializedName

data class NewPropertyResponse(
    @SerializedName("data")
    val data: List<Data>,
    @SerializedName("total_count")
    val total_count: Int,
    @SerializedName("message")
    val message: Any?,
    @SerializedName("status")
    val status: Boolean
)

/*
 * Top-level Gson model for the user video reply, wrapping a nested Data payload; message is read
 * from either the "message" or the "messsage" key.
 */
package com.beltenor.starcore.models.knowyourclient.getuservideo

import com.google.gson.annotations.SerializedName

data class GetUserVideoResponse (
    @SerializedName("status") val status: Boolean,
    @SerializedName(value = "message", alternate = ["messsage"]) val message: String,
    @SerializedName("total_count") val count: Int,
    @SerializedName("data") val data: Data
)

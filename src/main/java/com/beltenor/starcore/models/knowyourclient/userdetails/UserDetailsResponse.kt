/*
 * Gson reads a reply's status, message and total_count into this, with the user's fields nested in
 * one Data object.
 */
package com.beltenor.starcore.models.knowyourclient.userdetails

import com.google.gson.annotations.SerializedName

data class UserDetailsResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("total_count")
    val count: Int,
    @SerializedName("data")
    val data: Data
)

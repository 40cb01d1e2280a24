/*
 * Gson reads a reply's status, message, total_count and data into this, where data arrives as a
 * list of integers.
 */
package com.beltenor.starcore.models.knowyourclient.verificationcode

import com.google.gson.annotations.SerializedName

data class RandomResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("total_count")
    val count: Int,
    @SerializedName("data")
    val data: ArrayList<Int>
)

/*
 * Reads a signature upload reply's status, message and total_count envelope, where data is one
 * plain string, not an object.
 */
package com.beltenor.starcore.models.rentalflow.uploadSignature

import com.google.gson.annotations.SerializedName

data class UploadSignatureResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("total_count")
    val count: Int,
    @SerializedName("data")
    val data: String,
)

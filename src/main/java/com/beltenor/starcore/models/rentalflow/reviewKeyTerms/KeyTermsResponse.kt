/*
 * Wraps one key-terms Data record in the status, message and total_count envelope that Gson reads
 * from a response body.
 */
package com.beltenor.starcore.models.rentalflow.reviewKeyTerms

import com.google.gson.annotations.SerializedName

data class KeyTermsResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("total_count")
    val count: Int,
    @SerializedName("data")
    val data: Data,
)

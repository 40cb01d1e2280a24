/*
 * Gson fills this contract reply, where JSON total_count maps to count and data wraps the contract
 * string.
 */
package com.beltenor.starcore.models.rentalflow.getContract

import com.google.gson.annotations.SerializedName

data class GetContractResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("total_count") val count: Int,
    @SerializedName("data") val data: Data
)

/*
 * Gson fills this contract summary reply, where JSON total_count lands in count and data holds one
 * Data object.
 */
package com.beltenor.starcore.models.rentalflow.contractSummary

import com.google.gson.annotations.SerializedName

data class ContractSummaryResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("total_count") val count: Int,
    @SerializedName("data") val data: Data
)

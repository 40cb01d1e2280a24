/*
 * Gson maps the summary's venue and rental JSON strings into this object.
 */
package com.beltenor.starcore.models.rentalflow.contractSummary

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("venue") val venue: String,
    @SerializedName("rental") val rental: String
)

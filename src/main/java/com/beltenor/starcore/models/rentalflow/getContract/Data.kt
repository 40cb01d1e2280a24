/*
 * Gson maps the contract JSON field into this single-string payload.
 */
package com.beltenor.starcore.models.rentalflow.getContract

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("contract") val contract: String
)

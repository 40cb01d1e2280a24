/*
 * Gson model of a buy details reply, holding a result object, a message and a status string.
 */
package com.beltenor.starcore.models.buyproperty

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so the class gets a no-arg constructor and keys missing from
 * the JSON stay null.
 */
data class BuyDetailsResponse(
    @SerializedName("result")
    val result: Result? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null
)

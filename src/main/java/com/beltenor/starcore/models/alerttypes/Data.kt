/*
 * One entry of AlertTypesResponse.data, filled by Gson from the id, message, redirect_url and type
 * keys.
 */
package com.beltenor.starcore.models.alerttypes

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("id")
    val id: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("redirect_url")
    val redirectUrl: String,
    @SerializedName("type")
    val type: String
)

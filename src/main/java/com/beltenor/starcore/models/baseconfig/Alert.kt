/*
 * Gson fills this alert from JSON, binding each property to the key named in its annotation.
 */
package com.beltenor.starcore.models.baseconfig

import com.google.gson.annotations.SerializedName

data class Alert(
    @SerializedName("id")
    val id: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("redirect_url")
    val redirectUrl: String,
    @SerializedName("type")
    val type: String
)

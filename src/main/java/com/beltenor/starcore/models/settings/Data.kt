/*
 * Gson model of the settings payload, carrying one integer notification value.
 */
package com.beltenor.starcore.models.settings

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("notification")
    val notification: Int
)

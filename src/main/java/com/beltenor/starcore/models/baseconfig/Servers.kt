/*
 * Gson data class that groups the beta, live and staging server settings, each one filled from the
 * JSON key of the same name.
 */
package com.beltenor.starcore.models.baseconfig

import com.google.gson.annotations.SerializedName

data class Servers(
    @SerializedName("beta")
    val beta: Beta,
    @SerializedName("live")
    val live: Live,
    @SerializedName("staging")
    val staging: Staging
)

/*
 * Holds a JSON reply's status flag and message, which Gson binds by key name.
 */
package com.beltenor.starcore.models.reportclassified

import com.google.gson.annotations.SerializedName

data class ReportClassifiedResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String
)

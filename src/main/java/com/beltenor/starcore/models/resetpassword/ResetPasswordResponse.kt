/*
 * Carries a status flag and message from JSON; Gson matches keys, not field order.
 */
package com.beltenor.starcore.models.resetpassword

import com.google.gson.annotations.SerializedName

data class ResetPasswordResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Boolean
)

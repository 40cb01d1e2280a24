/*
 * Holds a reply that Gson parses from JSON: a boolean status and a message.
 */
package com.beltenor.starcore.models.knowyourclient.uploadvideo

import com.google.gson.annotations.SerializedName

data class VideoResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("message")
    val message: String
)

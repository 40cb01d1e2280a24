package com.beltenor.starcore.models.agentProfile

import com.google.gson.annotations.SerializedName

/**
 * The agent's verification badge. colorCode goes to Color.parseColor, so it must be a colour
 * string such as "#1E9E5A".
 */
data class Status(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("color_code")
    val colorCode: String? = null
)

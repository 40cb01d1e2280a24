package com.beltenor.starcore.models.agentProfile

import com.google.gson.annotations.SerializedName

/**
 * Reply of search/aboutagent. status is a plain Boolean, so a reply without it reads as false;
 * message is Any? so a string, an object or null all parse.
 */
data class AgentProfileResponse(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("message")
    val message: Any? = null,
    @SerializedName("status")
    val status: Boolean = false
)

/*
 * Gson maps the snake_case agent_* JSON keys onto these properties through SerializedName. Every
 * property is nullable and defaults to null, so a missing key leaves its field null.
 */
package com.beltenor.starcore.models.details.propertyDetails

import com.google.gson.annotations.SerializedName

/**
 * agentEmail, agentContact, agentStatus, agentRenCode and agentEcode are typed Any?, so Gson
 * stores whatever JSON type arrives, such as a String or a Double.
 */
data class AgentDetails(

    @SerializedName("agent_company")
    val agentCompany: String? = null,

    @SerializedName("agent_id")
    val agentId: Int? = null,

    @SerializedName("agent_name")
    val agentName: String? = null,

    @SerializedName("agent_email")
    val agentEmail: Any? = null,

    @SerializedName("agent_contact")
    val agentContact: Any? = null,

    @SerializedName("agent_status")
    val agentStatus: Any? = null,

    @SerializedName("agent_ren_code")
    val agentRenCode: Any? = null,

    @SerializedName("agent_ecode")
    val agentEcode: Any? = null,

    @SerializedName("agent_image")
    val agentImage: String? = null
)

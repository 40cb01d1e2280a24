package com.beltenor.starcore.models.agentProfile

import com.google.gson.annotations.SerializedName

/**
 * One agent's profile. listed, deals and score are shown as text, so a JSON number arrives here as
 * its string form. status starts as an empty Status, but an explicit JSON null replaces it.
 */
data class Data(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("company_name")
    val companyName: String? = null,
    @SerializedName("listed")
    val listed: String? = null,
    @SerializedName("deals")
    val deals: String? = null,
    @SerializedName("score")
    val score: String? = null,
    @SerializedName("mobile_no")
    val mobileNo: String? = null,
    @SerializedName("ren_code")
    val renCode: String? = null,
    @SerializedName("introduction")
    val introduction: String? = null,
    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
    @SerializedName("status")
    val status: Status = Status()
)

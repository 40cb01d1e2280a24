/*
 * One country entry of the list reply, holding a code and a name that Gson reads.
 */
package com.beltenor.starcore.models.nationalitylist

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String
)

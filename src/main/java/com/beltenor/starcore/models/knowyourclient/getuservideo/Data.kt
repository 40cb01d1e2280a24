/*
 * Payload of the user video reply, mapped by Gson: a verification code, a video string and a list
 * of Images.
 */
package com.beltenor.starcore.models.knowyourclient.getuservideo

import com.google.gson.annotations.SerializedName

data class Data (
    @SerializedName("verification_code") val code: Int,
    @SerializedName("video") val video: String,
    @SerializedName("images") val images: ArrayList<Images>
)

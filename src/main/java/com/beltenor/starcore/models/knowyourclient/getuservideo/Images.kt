/*
 * One image entry in the user video payload: a link plus a type string.
 */
package com.beltenor.starcore.models.knowyourclient.getuservideo

import com.google.gson.annotations.SerializedName

data class Images (
    @SerializedName("image_link") val link: String,
    @SerializedName("type") val type: String
)

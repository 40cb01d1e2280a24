/*
 * Reply to adding to a chat; absent data stays empty, absent status false.
 */
package com.beltenor.starcore.models.chat.addchat

import com.google.gson.annotations.SerializedName

data class AddToChatResponse(
    @SerializedName("data") val data:String? = "",
    @SerializedName("status") var isStatus: Boolean = false
)

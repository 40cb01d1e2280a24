/*
 * Payload nested in GetChatGroupResponse, carrying only the group chat id as a string.
 */
package com.beltenor.starcore.models.chat.checkchat

import com.google.gson.annotations.SerializedName

data class Data(
	@field:SerializedName("group_chat_id")
	val groupChatId: String? = null
)

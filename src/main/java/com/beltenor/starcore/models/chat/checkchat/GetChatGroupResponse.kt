/*
 * Gson envelope around a Data payload; message is Any, so it holds whatever JSON type arrives.
 */
package com.beltenor.starcore.models.chat.checkchat

import com.google.gson.annotations.SerializedName

data class GetChatGroupResponse(

	@field:SerializedName("data")
	val data: Data? = null,

	@field:SerializedName("message")
	val message: Any? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
)

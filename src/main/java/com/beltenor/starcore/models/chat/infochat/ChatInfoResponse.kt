/*
 * Envelope wrapping ChatInfoData with a status flag; message is Any, so Gson passes through any
 * JSON type.
 */
package com.beltenor.starcore.models.chat.infochat

import com.google.gson.annotations.SerializedName

data class ChatInfoResponse(

	@field:SerializedName("data")
	val data: ChatInfoData? = null,

	@field:SerializedName("message")
	val message: Any? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
)

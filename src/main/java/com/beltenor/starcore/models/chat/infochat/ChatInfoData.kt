/*
 * Chat details payload nested in ChatInfoResponse, naming the user, agent and property involved;
 * every field is nullable and stays null when Gson finds no matching key.
 */
package com.beltenor.starcore.models.chat.infochat

import com.google.gson.annotations.SerializedName

data class ChatInfoData(

	@field:SerializedName("user_email")
	val userEmail: String? = null,

	@field:SerializedName("agent_id")
	val agentId: Int? = null,

	@field:SerializedName("agent_name")
	val agentName: String? = null,

	@field:SerializedName("agent_email")
	val agentEmail: String? = null,

	@field:SerializedName("agent_image")
	val agentImage: String? = null,

	@field:SerializedName("user_id")
	val userId: Int? = null,

	@field:SerializedName("user_name")
	val userName: String? = null,

	@field:SerializedName("user_image")
	val userImage: String? = null,

	@field:SerializedName("property_image")
	val propertyImage: String? = null,

	@field:SerializedName("property_id")
	val propertyId: Int? = null,

	@field:SerializedName("property_name")
	val propertyName: String? = null
)

/*
 * Holds a rental-details reply parsed by Gson: a result payload plus message and status text, each
 * null when absent.
 */
package com.beltenor.starcore.models.rentproperty

import com.google.gson.annotations.SerializedName

data class RentDetailsResponse(

	@field:SerializedName("result")
	val result: Result? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)

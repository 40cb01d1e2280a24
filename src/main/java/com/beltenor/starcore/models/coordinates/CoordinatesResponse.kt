/*
 * Gson maps the reply's data and status keys; any key that is missing stays null.
 */
package com.beltenor.starcore.models.coordinates

import com.google.gson.annotations.SerializedName

data class CoordinatesResponse(

	@field:SerializedName("data")
	val data: Data? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
)

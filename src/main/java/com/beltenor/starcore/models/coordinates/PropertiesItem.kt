/*
 * One property entry with a name, an id and coordinates, where latitude and longitude are kept as
 * strings and any field may be null.
 */
package com.beltenor.starcore.models.coordinates

import com.google.gson.annotations.SerializedName

data class PropertiesItem(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("long")
	val jsonMemberLong: String? = null,

	@field:SerializedName("lat")
	val lat: String? = null
)

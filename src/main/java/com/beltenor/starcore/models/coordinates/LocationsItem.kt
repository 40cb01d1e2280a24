/*
 * One location entry naming an area and its parent, both nullable strings.
 */
package com.beltenor.starcore.models.coordinates

import com.google.gson.annotations.SerializedName

data class LocationsItem(

	@field:SerializedName("area")
	val area: String? = null,

	@field:SerializedName("parent")
	val parent: String? = null
)

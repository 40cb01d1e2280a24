/*
 * Holds the reply's locations and properties lists, where a list or any entry in it may be null.
 */
package com.beltenor.starcore.models.coordinates

import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("locations")
	val locations: List<LocationsItem?>? = null,

	@field:SerializedName("properties")
	val properties: List<PropertiesItem?>? = null
)

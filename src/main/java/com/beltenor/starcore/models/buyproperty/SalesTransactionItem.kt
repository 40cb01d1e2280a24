/*
 * Gson maps one sales entry; psf and year stay strings, null when absent.
 */
package com.beltenor.starcore.models.buyproperty

import com.google.gson.annotations.SerializedName

data class SalesTransactionItem(

	@field:SerializedName("psf")
	val psf: String? = null,

	@field:SerializedName("year")
	val year: String? = null
)

/*
 * Gson fills the one nullable name from the JSON key name.
 */
package com.beltenor.starcore.models.details.propertyDetails

import com.google.gson.annotations.SerializedName

data class Developer(

    @SerializedName("name")
    val name: String? = null
)

/*
 * Groups Features, a FacilitiesItem list and AboutProperty; any of these may be null.
 */
package com.beltenor.starcore.models.details.aboutProperty

data class Data(
    val features: Features? = null,
    val facilities: List<FacilitiesItem>? = null,
    val about_property: AboutProperty? = null
)

/*
 * Holds the descriptive figures for one property; every field defaults to null, so callers must
 * handle missing values.
 */
package com.beltenor.starcore.models.details.aboutProperty

data class AboutProperty(
    val no_of_units: Int? = null,
    val estimate_completion: Any? = null,
    val property_description: String? = null,
    val no_of_tenants: Int? = null,
    val type: String? = null,
    val tenure: String? = null,
    val description: String? = null
)

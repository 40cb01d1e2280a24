/*
 * Pairs a facility value with its mobile_image string; both may be null.
 */
package com.beltenor.starcore.models.details.aboutProperty

data class FacilitiesItem(
    val mobile_image: String? = null,
    val value: String? = null
)

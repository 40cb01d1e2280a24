/*
 * Holds building figures that all default to null; price_per_sqf is Any?, so check its runtime
 * type before doing arithmetic.
 */
package com.beltenor.starcore.models.details.aboutProperty

data class Features(
    val no_of_storey: Int? = null,
    val no_of_block: Int? = null,
    val price_per_sqf: Any? = null,
    val posted_date: String? = null,
    val land_title: String? = null,
    val maintenance_fee_psf: String? = null
)

/*
 * Holds the profile fields of an edit-profile response. Every field is a nullable string that
 * defaults to null, so an object can be built with any of them missing.
 */
package com.beltenor.starcore.models.profile.editProfile

data class Data(
    val income: String? = null,
    val occupation: String? = null,
    val gender: String? = null,
    val nationality: String? = null,
    val date_of_birth: String? = null,
    val first_name: String? = null,
    val last_name: String? = null,
    val mobile_no: String? = null,
    val icno: String? = null,
    val avatar: String? = null,
    val email: String? = null,
    val about_me: String? = null
)

package com.beltenor.starcore.models.profile.viewProfile

/**
 * The signed-in user's profile; property names are the JSON keys. date_of_birth is "dd-MM-yyyy",
 * nationality a country name and avatar a URL. Every field defaults to null.
 */
data class Data(
    val first_name: String? = null,
    val last_name: String? = null,
    val mobile_no: String? = null,
    val email: String? = null,
    val avatar: String? = null,
    val date_of_birth: String? = null,
    val icno: String? = null,
    val occupation: String? = null,
    val income: String? = null,
    val about_me: String? = null,
    val nationality: String? = null,
    val gender: String? = null
)

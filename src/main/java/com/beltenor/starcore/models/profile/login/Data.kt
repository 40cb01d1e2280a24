/*
 * Holds the user details from a login response, including a token. Every field is nullable and
 * defaults to null.
 */
package com.beltenor.starcore.models.profile.login

data class Data(
    val first_name: String? = null,
    val last_name: String? = null,
    val mobile_no: String? = null,
    val id: Int? = null,
    val avatar: String? = null,
    val email: String? = null,
    val token: String? = null
)

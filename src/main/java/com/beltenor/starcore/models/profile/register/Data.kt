/*
 * Holds the user fields nested under RegisterResponse's data property; each property is nullable
 * and null by default.
 */
package com.beltenor.starcore.models.profile.register

data class Data(
    val first_name: String? = null,
    val last_name: String? = null,
    val mobile_no: String? = null,
    val id: Int? = null,
    val avatar: Any? = null,
    val email: String? = null,
    val token: String? = null
)

/*
 * Models a logout reply; each property is nullable with a null default.
 */
package com.beltenor.starcore.models.profile.logout

data class LogOutResponse(
    val data: String? = null,
    val message: Any? = null,
    val status: Boolean? = null
)

/*
 * Wraps the login Data with a status flag; message is typed Any, so it accepts any value.
 */
package com.beltenor.starcore.models.profile.login

data class LoginResponse(
    val data: Data? = null,
    val message: Any? = null,
    val status: Boolean? = null
)

/*
 * Wraps a register reply: a nullable Data payload, a message and a status flag.
 */
package com.beltenor.starcore.models.profile.register

data class RegisterResponse(
    val `data`: Data? = null,
    val message: String? = null,
    val status: Boolean? = null
)

/*
 * Models a mobile-number verification reply: a nullable message and status flag, both null by
 * default.
 */
package com.beltenor.starcore.models.profile.phoneVerification

data class MobileNoVerificationResponse(
    val message: String? = null,
    val status: Boolean? = null
)

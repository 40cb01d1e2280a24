/*
 * Wraps the edited profile Data with a message and a nullable status flag.
 */
package com.beltenor.starcore.models.profile.editProfile

data class EditProfileResponse(
    val data: Data? = null,
    val message: String? = null,
    val status: Boolean? = null
)

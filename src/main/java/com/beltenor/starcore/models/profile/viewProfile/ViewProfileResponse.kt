package com.beltenor.starcore.models.profile.viewProfile

/**
 * Reply of GET user/profile. status is Boolean?, so null differs from false, and data may be
 * absent.
 */
data class ViewProfileResponse(
    val data: Data? = null,
    val message: Any? = null,
    val status: Boolean? = null
)

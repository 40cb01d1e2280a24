/*
 * Wraps a Data payload with a status flag and a message, each of which may be null.
 */
package com.beltenor.starcore.models.details.aboutProperty

data class AboutPropertyResponse(
    val data: Data? = null,
    val message: Any? = null,
    val status: Boolean? = null
)

/*
 * Holds a mortgage estimate's principal and interest as unparsed strings from JSON.
 */
package com.beltenor.starcore.models.buyproperty

import com.google.gson.annotations.SerializedName

data class MortgageEstimation(
    @SerializedName("principal")
    val principal: String? = null,
    @SerializedName("interest")
    val interest: String? = null
)

package com.beltenor.starcore.models.enquireNow

import com.google.gson.annotations.SerializedName

/**
 * Reply of enquiry/create. Only status == true counts as sent; message is shown either way.
 */
data class EnquireNowResponse(
    @SerializedName("message")
    val message: Any? = null,
    @SerializedName("status")
    val status: Boolean? = null
)

/*
 * Beta server settings, shaped like Live, with the JSON key aws_env read into cloudEnv.
 */
package com.beltenor.starcore.models.baseconfig

import com.google.gson.annotations.SerializedName

data class Beta(
    @SerializedName("base_url")
    val baseUrl: String,
    @SerializedName("cloudsearch_endpoint")
    val cloudsearchEndpoint: String,
    @SerializedName("aws_env")
    val cloudEnv: String
)

/*
 * Live server settings, field for field like Beta, with the aws_env key read into cloudEnv.
 */
package com.beltenor.starcore.models.baseconfig

import com.google.gson.annotations.SerializedName

data class Live(
    @SerializedName("base_url")
    val baseUrl: String,
    @SerializedName("cloudsearch_endpoint")
    val cloudsearchEndpoint: String,
    @SerializedName("aws_env")
    val cloudEnv: String
)

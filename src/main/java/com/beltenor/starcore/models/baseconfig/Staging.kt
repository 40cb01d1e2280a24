/*
 * Gson model for one environment's settings: a base URL, a search endpoint and an environment
 * name, all required strings.
 */
package com.beltenor.starcore.models.baseconfig

import com.google.gson.annotations.SerializedName

/**
 * The property cloudEnv is read from the JSON key aws_env, so the annotation, not the name,
 * decides what is parsed.
 */
data class Staging(
    @SerializedName("base_url")
    val baseUrl: String,
    @SerializedName("cloudsearch_endpoint")
    val cloudsearchEndpoint: String,
    @SerializedName("aws_env")
    val cloudEnv: String
)

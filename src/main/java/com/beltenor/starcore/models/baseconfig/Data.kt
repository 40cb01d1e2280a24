/*
 * Payload under the response's data key, nesting the alert, routes and servers; its aws_env key
 * maps to awsEnv, unlike cloudEnv in Beta and Live.
 */
package com.beltenor.starcore.models.baseconfig

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("alert")
    val alert: Alert,
    @SerializedName("aws_env")
    val awsEnv: String,
    @SerializedName("config_domains")
    val configDomains: List<String>,
    @SerializedName("route_list")
    val routeList: RouteList,
    @SerializedName("servers")
    val servers: Servers,
    @SerializedName("version")
    val version: String
)

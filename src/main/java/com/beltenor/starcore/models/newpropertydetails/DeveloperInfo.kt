/*
 * Gson fills this with a property developer's contact details, reading each field from the JSON
 * key named in its SerializedName annotation.
 */
package com.beltenor.starcore.models.newpropertydetails

import com.google.gson.annotations.SerializedName

data class DeveloperInfo(
    @SerializedName("developer_address")
    val developerAddress: String,
    @SerializedName("developer_logo")
    val developerLogo: String,
    @SerializedName("developer_name")
    val developerName: String,
    @SerializedName("developer_website")
    val developerWebsite: String,
    @SerializedName("developer_phones")
    val developer_phones: String
)

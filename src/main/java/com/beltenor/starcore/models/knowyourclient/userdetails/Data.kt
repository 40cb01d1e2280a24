/*
 * Holds user details that Gson parses from JSON, where SerializedName maps keys such as
 * date_of_birth onto shorter names like date; all values are strings.
 */
package com.beltenor.starcore.models.knowyourclient.userdetails

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("first_name")
    val first: String,
    @SerializedName("last_name")
    val last: String,
    @SerializedName("nric")
    val nric: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("nationality")
    val nationality: String,
    @SerializedName("mobile_no")
    val mobile: String,
    @SerializedName("date_of_birth")
    val date: String
)

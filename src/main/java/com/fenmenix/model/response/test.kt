/*
 * Gson model with four nullable strings, each read from the JSON key of the same name.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class test(
    @SerializedName("extraData")
    val extraData: String?,
    @SerializedName("tempToken")
    val tempToken: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("version")
    val version: String?
)

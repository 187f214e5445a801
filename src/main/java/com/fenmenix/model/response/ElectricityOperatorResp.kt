/*
 * Response whose data is a nullable list of ElectricityOperators, with status and message
 * alongside it.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class ElectricityOperatorResp(
    @SerializedName("data")
    val data: List<ElectricityOperators>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)

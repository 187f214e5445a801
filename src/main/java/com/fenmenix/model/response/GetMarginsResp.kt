/*
 * Gson-mapped response holding a nullable list of MyMargins with message and status strings.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class GetMarginsResp(
    @SerializedName("data")
    val data: List<MyMargins>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)

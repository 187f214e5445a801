/*
 * Complaint list response whose message entries are untyped, so Gson keeps whatever JSON shape
 * arrives.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class ComplainResp(
    @SerializedName("data")
    val data: List<Complain>?,
    @SerializedName("message")
    val message: List<Any?>?,
    @SerializedName("status")
    val status: String?
)

/*
 * Wraps a response whose data groups operator lists under category keys, along with a message and
 * a status string.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class OperatorResp(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
) {
    /**
     * Each JSON key maps to its own nullable Operator list, so a category absent from the payload
     * gives null rather than an empty list.
     */
    data class Data(
        @SerializedName("DC")
        val dC: List<Operator>?,
        @SerializedName("DTH")
        val dTH: List<Operator>?,
        @SerializedName("LL")
        val lL: List<Operator>?,
        @SerializedName("Mobile")
        val mobile: List<Operator>?,
        @SerializedName("PP")
        val pP: List<Operator>?,
        @SerializedName("EB")
        val eB: List<Operator>?
    )
}

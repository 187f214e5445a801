/*
 * Gson decodes a payment reply: status and message strings plus an optional nested data object.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class BbpsMakePaymentResp(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
) {
    /**
     * These keys are capitalized, unlike the outer ones, and any field may be null.
     */
    data class Data(
        @SerializedName("Status")
        val Status: String?,
        @SerializedName("ProviderId")
        val ProviderId: String?,
        @SerializedName("OperatorId")
        val OperatorId: String?,
        @SerializedName("BillerId")
        val BillerId: String?
    )
}

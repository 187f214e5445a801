/*
 * Payment response whose data key parses into an Order, alongside a text message and status.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class DoPaymentResp(
    @SerializedName("data")
    val data: Order?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)

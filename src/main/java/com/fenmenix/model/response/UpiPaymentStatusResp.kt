/*
 * Gson model for a UPI payment status reply, holding only a status and a message.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class UpiPaymentStatusResp(
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)

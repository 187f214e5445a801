/*
 * Gson model for a UPI payment reply: a status and message, plus a nested Data block with an order
 * id and a uri.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class UpiPaymentResp(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
) {
    /**
     * Gson leaves any key missing from the JSON as null here.
     */
    data class Data(
        @SerializedName("orderId")
        val orderId: String?,
        @SerializedName("uri")
        val uri: String?
    )
}

/*
 * Payment entry with property names that differ from the wire keys: receivedAmount is sent as
 * amount, receivedDate as depositedDate, receivingBank as adminBank and issuingBank as userBank.
 */
package com.fenmenix.model.request

import com.google.gson.annotations.SerializedName

/**
 * deviceType and androidToken go out as type and appToken, while txnNo keeps its own name.
 */
data class NEFTPaymentRequest(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("type") var deviceType: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("amount") var receivedAmount: String? = null,
    @SerializedName("depositedDate") var receivedDate: String? = null,
    @SerializedName("adminBank") var receivingBank: String? = null,
    @SerializedName("paymentmode") var paymentMode: String? = null,
    @SerializedName("txnNo") var txnNo: String? = null,
    @SerializedName("remark") var remark: String? = null,
    @SerializedName("userBank") var issuingBank: String? = null,
    @SerializedName("token") var token: String? = null,
    @SerializedName("appToken") var androidToken: String? = null
)

/*
 * Payment entry whose property names differ from the keys Gson writes: depositAmt goes out as
 * amount, depositDate as depositedDate, depositBank as adminBank and refNo as txnNo.
 */
package com.fenmenix.model.request

import com.google.gson.annotations.SerializedName

/**
 * deviceType, androidVersion and androidToken are sent as type, version and appToken.
 */
data class ETransferPaymentRequest(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("type") var deviceType: String? = null,
    @SerializedName("version") var androidVersion: String? = null,
    @SerializedName("amount") var depositAmt: String? = null,
    @SerializedName("depositedDate") var depositDate: String? = null,
    @SerializedName("adminBank") var depositBank: String? = null,
    @SerializedName("paymentmode") var paymentMode: String? = null,
    @SerializedName("remark") var remark: String? = null,
    @SerializedName("txnNo") var refNo: String? = null,
    @SerializedName("token") var token: String? = null,
    @SerializedName("appToken") var androidToken: String? = null
)

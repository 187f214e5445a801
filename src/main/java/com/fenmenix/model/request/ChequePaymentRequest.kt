package com.fenmenix.model.request

import com.google.gson.annotations.SerializedName

// Cheque Payment Request
data class ChequePaymentRequest(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("amount") var amount: String? = null,
    @SerializedName("depositedDate") var depositedDate: String? = null,
    @SerializedName("adminBank") var adminBank: String? = null,
    @SerializedName("paymentmode") var paymentmode: String? = null,
    @SerializedName("remark") var remark: String? = null,
    @SerializedName("userBank") var userBank: String? = null,
    @SerializedName("chequeNo") var chequeNo: String? = null,
    @SerializedName("token") var token: String? = null,
    @SerializedName("appToken") var appToken: String? = null,
)

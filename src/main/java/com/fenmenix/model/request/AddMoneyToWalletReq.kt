/*
 * Holds the fields of an add-money request for Gson to serialize: amount, payment mode, customer
 * details, remark and the screen and button tokens. Every property is a nullable String that
 * defaults to null, so an empty instance can be filled in field by field. Under Gson's default
 * settings, properties left null are omitted from the JSON.
 */
package com.fenmenix.model.request

import com.google.gson.annotations.SerializedName

data class AddMoneyToWalletReq(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("appToken") var appToken: String? = null,
    @SerializedName("amount") var amount: String? = null,
    @SerializedName("paymentMode") var paymentMode: String? = null,
    @SerializedName("customerName") var customerName: String? = null,
    @SerializedName("customerEmail") var customerEmail: String? = null,
    @SerializedName("customerMobile") var customerMobile: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("remark") var remark: String? = null,
    @SerializedName("screenToken") var screenToken: String? = null,
    @SerializedName("buttonToken") var buttonToken: String? = null
)

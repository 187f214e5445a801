/*
 * Request body for a complaint. It carries complainType, message and txnId, plus an auth string,
 * alongside the usual userId, type, version and appToken.
 */
package com.fenmenix.model.request

import com.google.gson.annotations.SerializedName

data class ComplainReq2(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("appToken") var appToken: String? = null,
    @SerializedName("complainType") var complainType: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("txnId") var txnId: String? = null,
    @SerializedName("auth") var auth: String? = null
)

/*
 * Request body asking for a biller's bill details. billerParams is a single String, so any
 * structured parameters must already be encoded as text before serialization.
 */
package com.fenmenix.model.request

import com.google.gson.annotations.SerializedName

data class BbbpsBillDetailReq(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("appToken") var appToken: String? = null,
    @SerializedName("billerId") var billerId: String? = null,
    @SerializedName("billerParams") var billerParams: String? = null,
    @SerializedName("mobileNumber") var mobileNumber: String? = null
)

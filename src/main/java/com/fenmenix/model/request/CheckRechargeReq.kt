/*
 * Shared request fields plus month, childUserId, checksum and number, all nullable Strings. The
 * checksum is taken as given; this class does not compute it.
 */
package com.fenmenix.model.request

import com.google.gson.annotations.SerializedName

data class CheckRechargeReq(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("month") var month: String? = null,
    @SerializedName("childUserId") var childUserId: String? = null,
    @SerializedName("checksum") var checksum: String? = null,
    @SerializedName("number") var number: String? = null,
    @SerializedName("appToken") var appToken: String? = null
)

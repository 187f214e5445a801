/*
 * Request body that looks up one rechargeId and sends a checksum string alongside userId, type,
 * version and appToken.
 */
package com.fenmenix.model.request

import com.google.gson.annotations.SerializedName

data class SearchRechargeReq(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("rechargeId") var rechargeId: String? = null,
    @SerializedName("checksum") var checksum: String? = null,
    @SerializedName("appToken") var appToken: String? = null
)

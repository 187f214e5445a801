/*
 * Request body that pairs oldPassword and newPassword with the userId, type, version and appToken
 * that the other requests also send.
 */
package com.fenmenix.model.request

import com.google.gson.annotations.SerializedName

data class ChangePasswordReq(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("appToken") var appToken: String? = null,
    @SerializedName("oldPassword") var oldPassword: String? = null,
    @SerializedName("newPassword") var newPassword: String? = null
)

/*
 * Top-level login reply: LoginData under "data" plus status and message text, each null if its key
 * is missing.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class LoginResp(
    @SerializedName("data")
    val data: LoginData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)

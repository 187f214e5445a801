/*
 * Request body that identifies an account by username and email. It has no userId or password
 * property.
 */
package com.fenmenix.model.request

import com.google.gson.annotations.SerializedName

data class ForgotPasswordReq(
    @SerializedName("username") var username: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("appToken") var appToken: String? = null
)

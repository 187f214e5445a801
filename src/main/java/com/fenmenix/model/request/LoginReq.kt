/*
 * Request body that sends username and password together with type, version, appToken and latLong.
 * The location is a single String, not two numbers.
 */
package com.fenmenix.model.request

import com.google.gson.annotations.SerializedName

data class LoginReq(
    @SerializedName("username") var username: String? = null,
    @SerializedName("password") var password: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("appToken") var appToken: String? = null,
    @SerializedName("latLong") var latLong: String? = null
)

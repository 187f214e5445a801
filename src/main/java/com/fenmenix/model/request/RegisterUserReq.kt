/*
 * Request body that combines the caller's userId and appToken with person details: pname, fname,
 * email, mobile, address, cityId, stateId and pincode.
 */
package com.fenmenix.model.request

import com.google.gson.annotations.SerializedName

/**
 * userType is the only property with a snake_case key, sent as "user_type". token is a separate
 * key from appToken, and both are serialized.
 */
data class RegisterUserReq(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("appToken") var appToken: String? = null,
    @SerializedName("pname") var pname: String? = null,
    @SerializedName("fname") var fname: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("mobile") var mobile: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("cityId") var cityId: String? = null,
    @SerializedName("stateId") var stateId: String? = null,
    @SerializedName("pincode") var pincode: String? = null,
    @SerializedName("user_type") var userType: String? = null,
    @SerializedName("token") var token: String? = null
)

/*
 * Request body that submits an otp together with a tempToken and device details such as deviceId,
 * simSerial, ipAddress, deviceModel and osVersion. Every property is a nullable String, so values
 * the caller cannot obtain can stay null, and under Gson's default settings they are omitted from
 * the JSON.
 */
package com.fenmenix.model.request

import com.google.gson.annotations.SerializedName

data class OTPReq(
    @SerializedName("deviceId") var deviceId: String? = null,
    @SerializedName("simSerial") var simSerial: String? = null,
    @SerializedName("extraData") var extraData: String? = null,
    @SerializedName("ipAddress") var ipAddress: String? = null,
    @SerializedName("latLong") var latLong: String? = null,
    @SerializedName("deviceName") var deviceName: String? = null,
    @SerializedName("deviceModel") var deviceModel: String? = null,
    @SerializedName("osVersion") var osVersion: String? = null,
    @SerializedName("otp") var otp: String? = null,
    @SerializedName("tempToken") var tempToken: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("version") var version: String? = null
)

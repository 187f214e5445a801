/*
 * Request body for a recharge of a number, with amount, operator, circle, spKey, method, service
 * and latLong fields.
 */
package com.fenmenix.model.request

import com.google.gson.annotations.SerializedName

/**
 * Four Kotlin names differ from their JSON keys: deviceType is sent as "type", cellNo as "number",
 * androidID as "androidId" and androidToken as "appToken".
 */
data class RechargeReq(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("type") var deviceType: String? = null,
    @SerializedName("number") var cellNo: String? = null,
    @SerializedName("amount") var amount: String? = null,
    @SerializedName("operatorId") var operatorId: String? = null,
    @SerializedName("circleId") var circleId: String? = null,
    @SerializedName("spKey") var spKey: String? = null,
    @SerializedName("method") var method: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("service") var service: String? = null,
    @SerializedName("latLong") var latLong: String? = null,
    @SerializedName("androidId") var androidID: String? = null,
    @SerializedName("appToken") var androidToken: String? = null
)

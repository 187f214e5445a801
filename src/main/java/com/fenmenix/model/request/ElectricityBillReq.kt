/*
 * Request body for a bill transaction, carrying amount, operator, circle, service and customer
 * details. Gson writes each Kotlin property under the key in its annotation, and for several
 * properties that key differs from the property name.
 */
package com.fenmenix.model.request

import com.google.gson.annotations.SerializedName

/**
 * deviceType goes out as "type", androidID as "androidId" and androidToken as "appToken". Renaming
 * a property leaves the JSON unchanged, but editing an annotation string changes the wire format.
 */
data class ElectricityBillReq(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("type") var deviceType: String? = null,
    @SerializedName("number") var number: String? = null,
    @SerializedName("amount") var amount: String? = null,
    @SerializedName("operatorId") var operatorId: String? = null,
    @SerializedName("circleId") var circleId: String? = null,
    @SerializedName("spKey") var spKey: String? = null,
    @SerializedName("method") var method: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("service") var service: String? = null,
    @SerializedName("androidId") var androidID: String? = null,
    @SerializedName("appToken") var androidToken: String? = null,
    @SerializedName("customerName") var customerName: String? = null,
    @SerializedName("customerMobile") var customerMobile: String? = null,
    @SerializedName("otherField1") var otherField1: String? = null,
    @SerializedName("otherField2") var otherField2: String? = null,
    @SerializedName("latLong") var latLong: String? = null
)

/*
 * Carries the checkout request fields, each mapped by its @SerializedName annotation to the JSON
 * key Gson reads and writes it under.
 */
package com.fenmenix.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so the empty constructor works, and default
 * Gson leaves null properties out of the JSON; txtPaymentMode goes under the key cmbPaymentMode.
 */
data class CheckoutReq(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("appToken") var appToken: String? = null,
    @SerializedName("txtFullName") var txtFullName: String? = null,
    @SerializedName("txtAddressLine1") var txtAddressLine1: String? = null,
    @SerializedName("txtAddressLine2") var txtAddressLine2: String? = null,
    @SerializedName("txtCity") var txtCity: String? = null,
    @SerializedName("stateId") var stateId: String? = null,
    @SerializedName("txtMobileNumber") var txtMobileNumber: String? = null,
    @SerializedName("txtPincode") var txtPincode: String? = null,
    @SerializedName("cmbPaymentMode") var txtPaymentMode: String? = null,
)

/*
 * Carries an order's totals and a note, read by Gson from JSON.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only shippingCharge is numeric; both totals stay Strings.
 */
data class Other(
    @SerializedName("subtotal") val subtotal: String?,
    @SerializedName("shippingCharge") val shippingCharge: Int?,
    @SerializedName("grandTotal") val grandTotal: String?,
    @SerializedName("note") val note: String?,
)

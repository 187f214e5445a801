/*
 * Holds one order as Gson reads it from JSON. Each SerializedName binds an exact, case-sensitive
 * JSON key to a nullable property, so a key that is missing or differs in case leaves that
 * property null.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Amounts, counts and dates are all nullable Strings, so callers must null-check and parse them;
 * Serializable lets a whole order pass through Java serialization.
 */
data class Orders (
    @SerializedName("orderNo") val orderNo: String?,
    @SerializedName("FullName") val FullName: String?,
    @SerializedName("MobileNo")val MobileNo: String?,
    @SerializedName("OrderStatus")val OrderStatus: String?,
    @SerializedName("TotalAmount") val TotalAmount: String?,
    @SerializedName("TotalItems") val TotalItems: String?,
    @SerializedName("OrderedOn") val OrderedOn: String?,
    @SerializedName("UpdatedOn") val UpdatedOn: String?,
    @SerializedName("Address1") val Address1: String?,
    @SerializedName("Address2") val Address2: String?,
    @SerializedName("City") val City: String?,
    @SerializedName("State") val State: String?,
    @SerializedName("Country") val Country: String?,
    @SerializedName("Pincode") val Pincode: String?,
    @SerializedName("InvoicePDF") val InvoicePDF: String?
): Serializable

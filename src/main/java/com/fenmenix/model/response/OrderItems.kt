/*
 * Holds one order line as Gson reads it from a JSON response, with each property bound by
 * @SerializedName to its JSON key.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so a missing key gives null. Price and total are strings, while the
 * quantities are integers.
 */
data class OrderItems(
    @SerializedName("productId") val productId: String?,
    @SerializedName("product") val product: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("minQty") val minQty: Int?,
    @SerializedName("qty") val qty: Int?,
    @SerializedName("total") val total: String?,
    @SerializedName("image") val image: String?,
)

/*
 * One cart line: product id, name, price as a String, and image, plus qty and minQty as nullable
 * Ints, so a missing count parses to null rather than 0.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class CartData(
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("product")
    val product: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("qty")
    val qty: Int?,
    @SerializedName("minQty")
    val minQty: Int?,
    @SerializedName("image")
    val image: String?
)

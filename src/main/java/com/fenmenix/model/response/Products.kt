/*
 * Gson model of one product: a missing key leaves its field null, price stays text, and being
 * Serializable it can be put into Intent extras.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Products(
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("product")
    val product: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("minQty")
    val minQty: Int?
) : Serializable

/*
 * Wraps a cart response made of status, message and data.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class CartResp(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
) {
    /**
     * Holds the cart list, whose entries may each be null, together with an Other value.
     */
    data class Data(
        @SerializedName("cart")
        val cart: List<CartData?>?,
        @SerializedName("other")
        val other: Other?
    )
}

/*
 * Carries a single nullable order identifier parsed from a JSON response.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class Order(
    @SerializedName("orderId")
    val orderId: String?
)

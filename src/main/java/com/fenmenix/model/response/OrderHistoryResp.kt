/*
 * Maps the JSON "data" key to orders, a nullable list of Orders entries, beside message and
 * status.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class OrderHistoryResp(
    @SerializedName("data")
    val orders: List<Orders>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)

/*
 * Gson fills these fields from the reply's JSON keys, reading "data" into orderItems.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class OrderDetailResp(
    @SerializedName("data")
    val orderItems: List<OrderItems>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)

/*
 * Response that describes a customer, with status and message.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class DthCustomerResp(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
) {
    /**
     * name, plan, planAmount and balance are all Strings, so any arithmetic needs parsing first. A
     * missing key leaves null.
     */
    data class Data(
        @SerializedName("name")
        val name: String?,
        @SerializedName("plan")
        val plan: String?,
        @SerializedName("planAmount")
        val planAmount: String?,
        @SerializedName("balance")
        val balance: String?
    )
}

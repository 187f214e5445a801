/*
 * Request body that looks up a customer by operatorId and number. Unlike most requests here, it
 * sends no userId.
 */
package com.fenmenix.model.request

import com.google.gson.annotations.SerializedName

data class DthCustomerReq(
    @SerializedName("operatorId") var operatorId: String? = null,
    @SerializedName("number") var number: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("appToken") var appToken: String? = null
)

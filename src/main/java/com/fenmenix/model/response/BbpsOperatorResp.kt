/*
 * Gson decodes an operator-list reply with status, message and nested data.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class BbpsOperatorResp(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
) {
    /**
     * The JSON key operators fills operatorsItems, which stays null rather than empty when the key
     * is absent.
     */
    data class Data(
        @SerializedName("operators")
        val operatorsItems: List<OperatorItem>?
    )
}

/*
 * Wraps a plan-list reply, where Gson fills the plan list, message and status from JSON.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class RechargePlansResp(
    @SerializedName("data")
    val data: List<RechargePlans>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
)

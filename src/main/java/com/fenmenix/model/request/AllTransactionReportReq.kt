/*
 * Request body for a transaction report, filtered by from_date, to_date, operator and status.
 * Unlike most request classes here, its JSON keys are snake_case, and the Kotlin property names
 * match them exactly.
 */
package com.fenmenix.model.request

import com.google.gson.annotations.SerializedName

data class AllTransactionReportReq(
    @SerializedName("recharge_by") var recharge_by: String? = null,
    @SerializedName("device_type") var device_type: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("app_token") var app_token: String? = null,
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("from_date") var from_date: String? = null,
    @SerializedName("to_date") var to_date: String? = null,
    @SerializedName("operator") var operator: String? = null,
    @SerializedName("status") var status: String? = null
)

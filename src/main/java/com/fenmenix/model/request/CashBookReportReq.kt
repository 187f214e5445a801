/*
 * Request body for a cash book report from fromDate to toDate. reportUserId is a separate key from
 * userId, so it can carry a different user than the one sending the request.
 */
package com.fenmenix.model.request

import com.google.gson.annotations.SerializedName

data class CashBookReportReq(
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("appToken") var appToken: String? = null,
    @SerializedName("fromDate") var fromDate: String? = null,
    @SerializedName("toDate") var toDate: String? = null,
    @SerializedName("userType") var userType: String? = null,
    @SerializedName("reportUserId") var reportUserId: String? = null
)

/*
 * Parses a cash book report response: status, message and a nullable list of rows in data.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class CashBookReportResp(
    @SerializedName("data")
    val data: List<Data?>?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
) {
    /**
     * Each row maps snake_case JSON keys to camelCase properties. It holds two parallel groups of
     * user id, firm name and user type, prefixed dr_ and cr_, with the amount d_amount kept as a
     * String.
     */
    data class Data(
        @SerializedName("dt_created_datetime")
        val dtCreatedDatetime: String?,
        @SerializedName("dr_user_id")
        val drUserId: String?,
        @SerializedName("dr_firm_name")
        val drFirmName: String?,
        @SerializedName("dr_user_type")
        val drUserType: String?,
        @SerializedName("cr_user_id")
        val crUserId: String?,
        @SerializedName("cr_firm_name")
        val crFirmName: String?,
        @SerializedName("cr_user_type")
        val crUserType: String?,
        @SerializedName("d_amount")
        val dAmount: String?,
        @SerializedName("remark")
        val remark: String?
    )
}

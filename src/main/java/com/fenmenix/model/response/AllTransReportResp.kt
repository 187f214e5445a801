/*
 * Holds a transaction report reply parsed by Gson: a status, a message and a list of Data rows,
 * one per transaction. Each property is tied to its JSON key by @SerializedName, so renaming a
 * property leaves the wire format unchanged.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use, and
 * an absent key keeps its empty default.
 */
data class AllTransReportResp(
    @SerializedName("data")
    var data: List<Data> = emptyList(),
    @SerializedName("message")
    var message: String = "",
    @SerializedName("status")
    var status: String = ""
) {
    /**
     * Amounts, margins and datetimes stay raw strings; callers parse them and must handle an empty
     * string.
     */
    data class Data(
        @SerializedName("bi_id")
        var biId: String = "",
        @SerializedName("d_amount")
        var dAmount: String = "",
        @SerializedName("d_dis_margin")
        var dDisMargin: String = "",
        @SerializedName("d_res_margin")
        var dResMargin: String = "",
        @SerializedName("d_ret_margin")
        var dRetMargin: String = "",
        @SerializedName("dt_created_datetime")
        var dtCreatedDatetime: String = "",
        @SerializedName("dt_refunded_datetime")
        var dtRefundedDatetime: String = "",
        @SerializedName("dt_updated_datetime")
        var dtUpdatedDatetime: String = "",
        @SerializedName("e_mode")
        var eMode: String = "",
        @SerializedName("e_status")
        var eStatus: String = "",
        @SerializedName("v_circle_name")
        var vCircleName: String = "",
        @SerializedName("v_ip")
        var vIp: String = "",
        @SerializedName("v_operator_id")
        var vOperatorId: String = "",
        @SerializedName("v_operator_name")
        var vOperatorName: String = "",
        @SerializedName("v_recharge_number")
        var vRechargeNumber: String = ""
    )
}

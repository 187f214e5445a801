/*
 * Maps a bank book report reply to a status, a message and a list of entry rows, each field bound
 * to its JSON key by @SerializedName.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives Gson a no-arg constructor, and a key missing from
 * the JSON keeps its default.
 */
data class BankBookReportResp(
    @SerializedName("data")
    var `data`: List<Data> = listOf(),
    @SerializedName("message")
    var message: String = "",
    @SerializedName("status")
    var status: String = ""
) {
    /**
     * userBank and vBranchCode are typed Any, so Gson fills them with whatever JSON shape arrives.
     */
    data class Data(
        @SerializedName("bi_parent_id")
        var biParentId: String = "",
        @SerializedName("d_amount")
        var dAmount: String = "",
        @SerializedName("dt_created_datetime")
        var dtCreatedDatetime: String = "",
        @SerializedName("e_mode")
        var eMode: String = "",
        @SerializedName("e_usertype")
        var eUsertype: String = "",
        @SerializedName("ourBank")
        var ourBank: String = "",
        @SerializedName("userBank")
        var userBank: Any = Any(),
        @SerializedName("userId")
        var userId: String = "",
        @SerializedName("v_admin_remark")
        var vAdminRemark: String = "",
        @SerializedName("v_branch_code")
        var vBranchCode: Any = Any(),
        @SerializedName("v_firm_name")
        var vFirmName: String = "",
        @SerializedName("v_transaction_no")
        var vTransactionNo: String = ""
    )
}

/*
 * Describes one payment record that Gson fills from JSON. Prefixed snake_case keys map onto
 * camelCase properties, and the key names must match exactly.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

/**
 * The amount and both dates arrive as nullable Strings, so arithmetic or date handling needs
 * parsing first; a missing key leaves its property null.
 */
data class PaymentResp(
    @SerializedName("bi_id") val biId: String?,
    @SerializedName("d_amount") val dAmount: String?,
    @SerializedName("dt_created_datetime") val dtCreatedDatetime: String?,
    @SerializedName("dt_deposited_date") val dtDepositedDate: String?,//payment date
    @SerializedName("e_mode") val eMode: String?,//payment mode
    @SerializedName("e_status") val eStatus: String?,
    @SerializedName("ourBank") val ourBank: String?,
    @SerializedName("userBank") val userBank: String?,
    @SerializedName("v_branch_code") val vBranchCode: String?,
    @SerializedName("v_remark") val vRemark: String?,
    @SerializedName("v_transaction_no") val vTransactionNo: String?,
)

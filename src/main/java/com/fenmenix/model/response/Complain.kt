/*
 * Gson model of one complaint tied to a transaction, with created and solved times, status, type,
 * user and admin messages.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay raw strings, since no date parsing happens here.
 */
data class Complain(
    @SerializedName("bi_id")
    val biId: String?,
    @SerializedName("bi_transaction_id")
    val biTransactionId: String?,
    @SerializedName("dt_created_datetime")
    val dtCreatedDatetime: String?,
    @SerializedName("dt_solve_datetime")
    val dtSolveDatetime: String?,
    @SerializedName("e_status")
    val eStatus: String?,
    @SerializedName("e_type")
    val eType: String?,
    @SerializedName("v_admin_message")
    val vAdminMessage: String?,
    @SerializedName("v_message")
    val vMessage: String?
)

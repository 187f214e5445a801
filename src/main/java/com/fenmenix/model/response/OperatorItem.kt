/*
 * Describes one biller as parsed by Gson, including its list of input parameters and its amount
 * bounds.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

/**
 * Minimum and maximum amounts arrive as nullable strings, so callers must null-check and parse
 * them before comparing numbers.
 */
data class OperatorItem(
    @SerializedName("v_biller_id")
    val v_biller_id: String?,
    @SerializedName("v_biller_name")
    val v_biller_name: String?,
    @SerializedName("e_bill_fetch")
    val e_bill_fetch: String?,
    @SerializedName("e_biller_adhoc")
    val e_biller_adhoc: String?,
    @SerializedName("v_input_params")
    val v_input_params: ArrayList<InputParams>?,
    @SerializedName("d_min_amount")
    val d_min_amount: String?,
    @SerializedName("d_max_amount")
    val d_max_amount: String?
)

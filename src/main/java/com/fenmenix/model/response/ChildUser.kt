/*
 * Gson model of a child user record, mapping snake_case JSON keys onto camelCase properties, each
 * a nullable String.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its property null.
 */
data class ChildUser(
    @SerializedName("bi_id")
    val biId: String?,
    @SerializedName("bi_parent_id")
    val biParentId: String?,
    @SerializedName("bi_scheme_id")
    val biSchemeId: String?,
    @SerializedName("e_usertype")
    val eUsertype: String?,
    @SerializedName("v_email")
    val vEmail: String?,
    @SerializedName("v_firm_name")
    val vFirmName: String?,
    @SerializedName("v_mobile_no")
    val vMobileNo: String?
)

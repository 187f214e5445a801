/*
 * Holds one operator entry parsed by Gson; every field is a nullable String, so callers must
 * handle missing values.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class Operator(
    @SerializedName("hasSpecial")
    val hasSpecial: String?,
    @SerializedName("operatorId")
    val operatorId: String?,
    @SerializedName("operatorLogo")
    val operatorLogo: String?,
    @SerializedName("operatorName")
    val operatorName: String?,
    @SerializedName("v_sms_format")
    val vSmsFormat: String?
)

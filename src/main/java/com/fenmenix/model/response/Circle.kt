/*
 * Gson model pairing a circle's id and name with its v_sms_format string, each nullable.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class Circle(
    @SerializedName("circleId")
    val circleId: String?,
    @SerializedName("circleName")
    val circleName: String?,
    @SerializedName("v_sms_format")
    val vSmsFormat: String?
)

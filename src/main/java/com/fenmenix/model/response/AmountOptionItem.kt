/*
 * Holds one named amount read by Gson; both fields are nullable strings, so amountValue arrives as
 * text, not a number.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AmountOptionItem(
    @SerializedName("amountName")
    val amountName: String?,
    @SerializedName("amountValue")
    val amountValue: String?
) : Serializable

/*
 * Holds one bill as Gson reads it from same-named JSON keys, plus a nested amountOptions object of
 * type AmountOption.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbpsBillResponseItem(
    @SerializedName("amountOptions")
    val amountOptions: AmountOption?,
    @SerializedName("billAmount")
    val billAmount: String?,
    @SerializedName("billDate")
    val billDate: String?,
    @SerializedName("billNumber")
    val billNumber: String?,
    @SerializedName("billPeriod")
    val billPeriod: String?,
    @SerializedName("customerName")
    val customerName: String?,
    @SerializedName("dueDate")
    val dueDate: String?
) : Serializable

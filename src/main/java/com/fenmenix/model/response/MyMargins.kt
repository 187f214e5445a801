/*
 * Gson decodes a JSON object of one operator's margin and surcharge settings into eleven nullable
 * string properties, each bound to its key by @SerializedName. Implementing Serializable lets an
 * instance travel through Java serialization. All values, margins and surcharges included, stay
 * strings, so any arithmetic needs parsing first.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable because Gson leaves a field null when its key is absent, bypassing
 * Kotlin's constructor null checks.
 */
data class MyMargins(

    @SerializedName("v_operator_name")
    val v_operator_name: String?,

    @SerializedName("margins")
    val margins: String?,

        @SerializedName("d_distributor_margin")
    val d_distributor_margin: String?,

        @SerializedName("d_reseller_margin")
    val d_reseller_margin: String?,

        @SerializedName("d_retailer_margin")
    val d_retailer_margin: String?,

        @SerializedName("e_margin_type")
    val e_margin_type: String?,

        @SerializedName("e_margin_surcharge_mode")
    val e_margin_surcharge_mode: String?,

        @SerializedName("bi_operator_id")
    val bi_operator_id: String?,

        @SerializedName("d_distributor_surcharge")
    val d_distributor_surcharge: String?,

        @SerializedName("d_reseller_surcharge")
    val d_reseller_surcharge: String?,

        @SerializedName("d_retailer_surcharge")
    val d_retailer_surcharge: String?
) : Serializable

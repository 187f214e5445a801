/*
 * Describes one operator: id, name, hasSpecial and surcharge strings, a consumerID field label and
 * a list of extra text and name pairs.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor. Gson uses it, and keys
 * missing from the JSON keep the defaults: empty strings, an empty Fields and an empty list.
 */
data class ElectricityOperators(
    @SerializedName("operatorId")
    var operatorId: String = "",
    @SerializedName("operatorName")
    var operatorName: String = "",
    @SerializedName("hasSpecial")
    var hasSpecial: String = "",
    @SerializedName("surcharge")
    var surcharge: String = "",
    @SerializedName("fields")
    var fields: Fields = Fields(),
    @SerializedName("otherfields")
    var otherfields: List<OtherField> = listOf()
) {
    data class Fields(
        @SerializedName("consumerID")
        var consumerID: String = ""
    )

    data class OtherField(
        @SerializedName("text")
        var text: String = "",
        @SerializedName("name")
        var name: String = ""
    )
}

/*
 * Gson maps a margin report response onto these classes: a status string plus a message that holds
 * two lists of per-operator, per-circle rows (child and self), a total for each list and a grand
 * total. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor, and a key absent from the JSON leaves its default in place.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class MarginReportResp(
    @SerializedName("message")
    var message: Message = Message(),
    @SerializedName("status")
    var status: String = ""
) {
    /**
     * The two row lists have the same fields, and each is paired with a total object of the same
     * shape; a missing list stays empty rather than null.
     */
    data class Message(
        @SerializedName("child")
        var child: List<Child> = emptyList(),
        @SerializedName("childTotal")
        var childTotal: ChildTotal = ChildTotal(),
        @SerializedName("grandTotal")
        var grandTotal: GrandTotal = GrandTotal(),
        @SerializedName("self")
        var self: List<Self> = emptyList(),
        @SerializedName("selfTotal")
        var selfTotal: SelfTotal = SelfTotal()
    ) {
        /**
         * Every row value, numbers included, is kept as a String, so callers must parse margin,
         * mrp and total before doing any arithmetic.
         */
        data class Child(
            @SerializedName("bi_circle_id")
            var biCircleId: String = "",
            @SerializedName("bi_operator_id")
            var biOperatorId: String = "",
            @SerializedName("margin")
            var margin: String = "",
            @SerializedName("mrp")
            var mrp: String = "",
            @SerializedName("total")
            var total: String = "",
            @SerializedName("v_circle_name")
            var vCircleName: String = "",
            @SerializedName("v_operator_name")
            var vOperatorName: String = ""
        )

        /**
         * Unlike the row fields, the totals are typed numbers; Gson only reads mrp and total into
         * Int when the JSON holds whole numbers, while margin may be fractional.
         */
        data class ChildTotal(
            @SerializedName("margin")
            var margin: Double = 0.0,
            @SerializedName("mrp")
            var mrp: Int = 0,
            @SerializedName("total")
            var total: Int = 0
        )

        data class GrandTotal(
            @SerializedName("margin")
            var margin: Double = 0.0,
            @SerializedName("mrp")
            var mrp: Int = 0,
            @SerializedName("total")
            var total: Int = 0
        )

        /**
         * Same shape and same String typing as Child, so any parsing code written for one list
         * works for the other.
         */
        data class Self(
            @SerializedName("bi_circle_id")
            var biCircleId: String = "",
            @SerializedName("bi_operator_id")
            var biOperatorId: String = "",
            @SerializedName("margin")
            var margin: String = "",
            @SerializedName("mrp")
            var mrp: String = "",
            @SerializedName("total")
            var total: String = "",
            @SerializedName("v_circle_name")
            var vCircleName: String = "",
            @SerializedName("v_operator_name")
            var vOperatorName: String = ""
        )

        /**
         * Total matching the self list, with the same field types as ChildTotal and GrandTotal.
         */
        data class SelfTotal(
            @SerializedName("margin")
            var margin: Double = 0.0,
            @SerializedName("mrp")
            var mrp: Int = 0,
            @SerializedName("total")
            var total: Int = 0
        )
    }
}

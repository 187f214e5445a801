/*
 * Describes the JSON reply for an account ledger report, mapped by Gson through the SerializedName
 * keys: an envelope holding status and message around a Data block that carries one numeric
 * opening balance and a list of transaction rows.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so an object can be built with no arguments and absent keys keep
 * empty values.
 */
data class AccountLedgerReportResp(
    @SerializedName("data")
    var data: Data = Data(),
    @SerializedName("message")
    var message: String = "",
    @SerializedName("status")
    var status: String = ""
) {
    /**
     * The opening balance arrives as a Double, unlike the transaction figures below.
     */
    data class Data(
        @SerializedName("OpeningBalance")
        var openingBalance: Double = 0.0,
        @SerializedName("Transactions")
        var transactions: List<Transaction> = listOf()
    ) {
        /**
         * Every field here is a String, including amount, credit, debit and closingBalance, so any
         * arithmetic needs explicit parsing.
         */
        data class Transaction(
            @SerializedName("amount")
            var amount: String = "",
            @SerializedName("bi_id")
            var biId: String = "",
            @SerializedName("closingBalance")
            var closingBalance: String = "",
            @SerializedName("credit")
            var credit: String = "",
            @SerializedName("datetime")
            var datetime: String = "",
            @SerializedName("debit")
            var debit: String = "",
            @SerializedName("margin")
            var margin: String = "",
            @SerializedName("operatorId")
            var operatorId: String = "",
            @SerializedName("operatorName")
            var operatorName: String = "",
            @SerializedName("particular")
            var particular: String = "",
            @SerializedName("rechargeNumber")
            var rechargeNumber: String = "",
            @SerializedName("status")
            var status: String = "",
            @SerializedName("type")
            var type: String = "",
            @SerializedName("v_client_id")
            var vClientId: String = ""
        )
    }
}

// Stand-in for the app's backend (part of stubs/server): BBPS: categories, billers with their input fields, bill fetch by consumer number, payment from the wallet
package stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser

fun StubServer.billPayRoutes() {
    route("mobile_bbps/getCategories") { f ->
        state.session(f) ?: return@route loginError()
        success("Categories", mapOf("categories" to state.bbpsCategories))
    }
    route("mobile_bbps/getOperators") { f ->
        state.session(f) ?: return@route loginError()
        success("Billers", mapOf("operators" to state.billers.filter { it.categoryId == f["categoryId"] }.map { b ->
            mapOf("v_biller_id" to b.billerId, "v_biller_name" to b.name, "e_bill_fetch" to b.fetch, "e_biller_adhoc" to b.adhoc,
                "d_min_amount" to b.minAmount, "d_max_amount" to b.maxAmount, "v_input_params" to b.params.map {
                    mapOf("Name" to listOf(it.name), "dataType" to listOf(it.dataType), "isOptional" to listOf(it.optional),
                        "minLength" to listOf(it.minLength), "maxLength" to listOf(it.maxLength), "regEx" to listOf(it.regEx))
                })
        }))
    }
    route("mobile_bbps/getBillDetails") { f ->
        state.session(f) ?: return@route loginError()
        val biller = state.billers.find { it.billerId == f["billerId"] } ?: return@route fail("Select a biller")
        val consumer = consumerNumber(biller, f["billerParams"]) ?: return@route fail("Enter ${biller.params.first().name}")
        val bill = state.bills.find { it.billerId == biller.billerId && it.consumerNumber == consumer }
            ?: return@route fail("No bill found for $consumer")
        if (bill.paid) return@route fail("Bill ${bill.billNumber} is already paid")
        val requestId = "REQ" + state.newId()
        state.billFetches[requestId] = bill
        val details = mapOf("billAmount" to bill.billAmount, "billDate" to bill.billDate, "billNumber" to bill.billNumber,
            "billPeriod" to bill.billPeriod, "customerName" to bill.customerName, "dueDate" to bill.dueDate)
        success("Bill fetched", mapOf("billerResponse" to details + ("amountOptions" to mapOf("option" to listOf<Any>())),
            "additionalInfo" to mapOf("info" to listOf(mapOf("infoName" to "Bill Number", "infoValue" to bill.billNumber))),
            "billDetails" to details, "requestId" to requestId))
    }
    // a fetched bill (requestId from getBillDetails) or a quick payment of the amount typed
    route("mobile_bbps/makePayment") { f ->
        val me = state.session(f) ?: return@route loginError()
        val biller = state.billers.find { it.billerId == f["billerId"] } ?: return@route fail("Select a biller")
        val amount = f.amount() ?: return@route fail("Enter a valid amount")
        val requestId = f["requestId"].orEmpty()
        val bill = if (requestId.isEmpty()) null else state.billFetches[requestId] ?: return@route fail("Fetch the bill again")
        val consumer = bill?.consumerNumber ?: consumerNumber(biller, f["billerParams"]) ?: return@route fail("Enter ${biller.params.first().name}")
        if (amount > me.balance) return@route fail("Insufficient balance (Rs ${money(me.balance)}) for Rs ${money(amount)}")
        val r = Recharge(userId = me.id, number = consumer, operatorId = biller.billerId, operatorName = biller.name, service = "BBPS",
            amount = amount, customerName = bill?.customerName.orEmpty(), customerMobile = f["mobileNumber"].orEmpty())
        state.record(r)
        bill?.paid = true
        state.billFetches.remove(requestId)
        success("Bill of Rs ${money(amount)} paid to ${biller.name} for $consumer. Transaction id ${r.id}",
            mapOf("Status" to "Success", "ProviderId" to r.id, "OperatorId" to r.operatorRef, "BillerId" to biller.billerId))
    }
}

// the value of the biller's first field in billerParams ({"<field name>": "<value>", ...})
fun consumerNumber(biller: Biller, params: String?): String? {
    val json = runCatching { JsonParser().parse(params.orEmpty()) as JsonObject }.getOrNull() ?: return null
    return json.get(biller.params.first().name)?.asString?.trim()?.takeIf { it.isNotEmpty() }
}

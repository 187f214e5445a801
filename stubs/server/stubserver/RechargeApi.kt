// Stand-in for the app's backend (part of stubs/server): circles, operators, plans, DTH customers, recharges and electricity bills, status, history, receipts
package stubserver

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

fun StubServer.rechargeRoutes() {
    route("mobile_new/getCircles") { f ->
        state.session(f) ?: return@route loginError()
        success("Circles", state.circles)
    }
    route("mobile_new/getOperators") { f ->
        state.session(f) ?: return@route loginError()
        success("Operators", state.operatorLists())
    }
    route("mobile_new/getRechargePlans") { f ->
        state.session(f) ?: return@route loginError()
        success("Plans", state.plans.filter { it.operatorId == f["operatorId"] && it.circleId == f["circleId"] }
            .map { mapOf("rs" to it.rs, "type" to it.type, "desc" to it.desc, "validity" to it.validity, "last_update" to it.last_update) })
    }
    route("mobile_new/getDTHCustomerInfo") { f ->
        state.sessionByToken(f) ?: return@route loginError()
        val c = state.dthCustomers.find { it.operatorId == f["operatorId"] && it.number == f["number"]?.trim() }
            ?: return@route fail("No customer found for VC number ${f["number"]}")
        success("Customer", mapOf("name" to c.name, "plan" to c.plan, "planAmount" to c.planAmount, "balance" to money(c.balance)))
    }
    route("mobile_new/getElectricityOperators") { f ->
        val me = state.session(f) ?: return@route loginError()
        success("Operators", state.operators.filter { it.service == "EB" }.map {
            mapOf("operatorId" to it.operatorId, "operatorName" to it.operatorName, "hasSpecial" to it.hasSpecial,
                "surcharge" to it.surchargeFor(me.userType).toInt().toString(), "fields" to mapOf("consumerID" to it.consumerID),
                "otherfields" to it.otherFields)
        })
    }
    // mobile, DTH, landline, postpaid, data card, and the electricity bill (service "EB")
    route("mobile_new/recharge") { f ->
        val me = state.session(f) ?: return@route loginError()
        val service = f["service"].orEmpty()
        if (!me.signed(f["method"], f["number"], f["amount"], f["operatorId"], f["circleId"], f["spKey"], service))
            return@route fail("Invalid checksum")
        val op = state.operators.find { it.operatorId == f["operatorId"] && it.service == service } ?: return@route fail("Select an operator")
        val circle = state.circles.find { it.circleId == f["circleId"] } ?: return@route fail("Select a circle")
        val number = f["number"]?.trim().orEmpty()
        val amount = f.amount() ?: return@route fail("Enter a valid amount")
        if (number.isEmpty()) return@route fail("Enter the number")
        val others = listOf(f["otherField1"], f["otherField2"]).take(op.otherFields.size)
        if (service == "EB" && others.any { it.isNullOrBlank() }) return@route fail("Enter ${op.otherFields.joinToString { it.text }}")
        val r = Recharge(userId = me.id, number = number, operatorId = op.operatorId, operatorName = op.operatorName,
            circleId = circle.circleId, circleName = circle.circleName, service = service, amount = amount,
            customerName = f["customerName"].orEmpty(), customerMobile = f["customerMobile"].orEmpty(), extra = others.joinToString(", "))
        state.setMargins(r, me, op)
        if (r.cost(me) > me.balance) return@route fail("Insufficient balance (Rs ${money(me.balance)}) for Rs ${money(r.cost(me))}")
        state.record(r)
        if (service == "DTH") state.dthCustomers.find { it.operatorId == op.operatorId && it.number == number }?.let { it.balance += amount }
        success(if (service == "EB") "Bill of Rs ${money(amount)} paid for consumer $number. Transaction id ${r.id}"
                else "Recharge of Rs ${money(amount)} on $number successful. Transaction id ${r.id}")
    }
    // by recharge id (SearchRechargeReq), or by number and month MMM-yyyy (CheckRechargeReq)
    route("mobile_new/checkStatus") { f ->
        val me = state.session(f) ?: return@route loginError()
        val found = if (f.containsKey("rechargeId")) {
            if (!me.signed(f["checksum"], f["rechargeId"])) return@route fail("Invalid checksum")
            val mine = state.subtree(me).map { it.id }
            state.recharges.filter { it.id == f["rechargeId"] && it.userId in mine }
        } else {
            if (!me.signed(f["checksum"], f["month"], f["number"], f["childUserId"])) return@route fail("Invalid checksum")
            val who = state.reportUser(me, f["childUserId"]) ?: return@route fail("Invalid user")
            state.recharges.filter { it.userId == who.id && it.number == f["number"] && month(it.created).equals(f["month"], true) }
        }
        success("Recharges", found.sortedBy { it.created }.map { state.statusRow(it) })
    }
    route("mobile_new/getTransactions") { f ->
        val me = state.session(f) ?: return@route loginError()
        val who = state.reportUser(me, f["userId"]) ?: return@route fail("Invalid user")
        val ids = state.subtree(who).map { it.id }
        success("Transactions", state.recharges.filter {
            it.userId in ids && within(it.created, f["from_date"], f["to_date"]) &&
                    (f["operator"].isNullOrEmpty() || it.operatorId == f["operator"]) && (f["status"].isNullOrEmpty() || it.status == f["status"])
        }.sortedBy { it.created }.map { transactionRow(it, me) })
    }
    route("home/recharge_receipt") { f ->
        val r = state.recharges.find { it.id == f["recharge_id"] } ?: return@route fail("No such recharge")
        success("Receipt", mapOf("html" to receipt(r, state.byId(r.userId))))
    }
}

fun State.operatorLists(): Map<String, List<Map<String, String>>> = listOf("Mobile", "DTH", "PP", "DC", "LL", "EB").associateWith { s ->
    operators.filter { it.service == s }.map {
        mapOf("hasSpecial" to it.hasSpecial, "operatorId" to it.operatorId, "operatorLogo" to it.operatorLogo,
            "operatorName" to it.operatorName, "v_sms_format" to it.v_sms_format)
    }
}

// a new recharge or bill payment: recorded and charged
fun State.record(r: Recharge) {
    r.id = newId()
    r.created = now()
    r.operatorRef = "OP" + r.id
    recharges.add(r)
    charge(r, true)
}

fun month(at: String): String = LocalDate.parse(at.take(10)).format(DateTimeFormatter.ofPattern("MMM-yyyy", Locale.ENGLISH))

fun State.statusRow(r: Recharge): Map<String, String> {
    val u = byId(r.userId)
    return mapOf("RechargeId" to r.id, "Client_Name" to u?.firmName.orEmpty(), "Account_Type" to u?.userType.orEmpty(),
        "Recharge_Number" to r.number, "Operator" to r.operatorName, "OperatorId" to r.operatorId, "Recharge_Amount" to money(r.amount),
        "Recharge_DateTime" to r.created, "Circle" to r.circleName, "Status" to r.status, "Mode" to r.mode,
        "ParentId" to u?.parentId.orEmpty(), "Refunded_DateTime" to r.refunded, "Updated_DateTime" to r.refunded.ifEmpty { r.created },
        "clientId" to r.userId, "e_recharge_type" to r.service, "operatorID" to r.operatorRef, "userId" to r.userId,
        "v_extra" to r.extra, "v_ip" to "")
}

// a row of getTransactions; margin is the caller's own
fun transactionRow(r: Recharge, me: User) = mapOf(
    "bi_id" to r.id, "cirCode" to r.circleId, "d_amount" to money(r.amount), "dt_created_datetime" to r.created,
    "dt_refunded_datetime" to r.refunded, "dt_updated_datetime" to r.refunded.ifEmpty { r.created }, "e_mode" to r.mode,
    "e_recharge_type" to r.service, "e_status" to r.status, "margin" to money(r.marginFor(me)), "d_dis_margin" to money(r.disMargin),
    "d_res_margin" to money(r.resMargin), "d_ret_margin" to money(r.retMargin), "opCode" to r.operatorId,
    "v_circle_name" to r.circleName, "v_info_message" to "Recharge ${r.status}", "v_operator_id" to r.operatorId,
    "v_operator_name" to r.operatorName, "v_recharge_number" to r.number, "v_ip" to ""
)

fun receipt(r: Recharge, u: User?) = """<html><body>
<h2>${u?.firmName.orEmpty()}</h2><h3>Recharge Receipt</h3>
<table border="1" cellpadding="4">
<tr><td>Transaction Id</td><td>${r.id}</td></tr>
<tr><td>Date</td><td>${r.created}</td></tr>
<tr><td>Operator</td><td>${r.operatorName}</td></tr>
<tr><td>Number</td><td>${r.number}</td></tr>
<tr><td>Amount</td><td>Rs ${money(r.amount)}</td></tr>
<tr><td>Status</td><td>${r.status}</td></tr>
<tr><td>Operator Ref</td><td>${r.operatorRef}</td></tr>
</table></body></html>"""

// Stand-in for the app's backend (part of stubs/server): child balances, balance transfer to a child, top-up by
// gateway or UPI (a billing service: pending until paid), payment requests to the admin, banks
package stubserver

import java.net.URLEncoder

fun StubServer.walletRoutes() {
    route("mobile_new/getChildBalance") { f ->
        val me = state.session(f) ?: return@route loginError()
        if (!me.signed(f["token"], f["childId"])) return@route fail("Invalid checksum")
        val child = state.children(me).find { it.id == f["childId"] } ?: return@route fail("Not your user")
        success("Balance", money(child.balance))
    }
    route("mobile_new/addBalance") { f ->
        val me = state.session(f) ?: return@route loginError()
        if (!me.signed(f["token"], f["childId"], f["amount"])) return@route fail("Invalid checksum")
        val child = state.children(me).find { it.id == f["childId"] } ?: return@route fail("Not your user")
        val amount = f.amount() ?: return@route fail("Enter a valid amount")
        if (amount > me.balance) return@route fail("Insufficient balance (Rs ${money(me.balance)})")
        state.addTransfer(Transfer(fromId = me.id, toId = child.id, amount = amount, remark = "Balance transfer"))
        success("Rs ${money(amount)} added to ${child.firmName}")
    }
    route("mobile_new/doPayment") { f ->
        val me = state.session(f) ?: return@route loginError()
        val amount = f.amount() ?: return@route fail("Enter a valid amount")
        val p = state.newPayment(me, amount, "Wallet")
        success(gatewayPage(p, url("gateway/return?payee=examplepayee&orderId=${p.id}")), mapOf("orderId" to p.id))
    }
    route("mobile_new/doUPIPayment") { f ->
        val me = state.session(f) ?: return@route loginError()
        val amount = f.amount() ?: return@route fail("Enter a valid amount")
        val p = state.newPayment(me, amount, "UPI")
        val name = URLEncoder.encode("Example Payee Company", "UTF-8").replace("+", "%20")
        success("Pay with a UPI app", mapOf("orderId" to p.id,
            "uri" to "upi://pay?pa=examplepayee@icici&pn=$name&tr=${p.id}&tn=${p.id}&am=${money(amount)}&cu=INR"))
    }
    route("mobile_new/getUPIPaymentStatus") { f ->
        val me = state.session(f) ?: return@route loginError()
        val p = state.payments.find { it.id == f["orderId"] && it.userId == me.id && it.amount == f.amount() }
            ?: return@route fail("Order not found")
        reply(p.status, when (p.status) {
            "Success" -> "Rs ${money(p.amount)} added to your wallet"
            else -> "Payment of Rs ${money(p.amount)} is pending"
        })
    }
    // Cash / Cheque / NEFT / ETransfer (and GooglePay): the token covers the fields of that mode
    route("mobile_new/paymentRequest") { f ->
        val me = state.session(f) ?: return@route loginError()
        val last = when {
            f.containsKey("chequeNo") -> listOf(f["userBank"], f["chequeNo"])
            f.containsKey("branchCode") -> listOf(f["branchCode"])
            f.containsKey("userBank") -> listOf(f["userBank"], f["txnNo"])
            else -> listOf(f["txnNo"])
        }
        val signed = listOf(f["amount"], f["depositedDate"], f["adminBank"], f["paymentmode"], f["remark"]) + last
        if (!me.signed(f["token"], *signed.toTypedArray())) return@route fail("Invalid checksum")
        val amount = f.amount() ?: return@route fail("Enter a valid amount")
        if (state.adminBanks.none { it.Id == f["adminBank"] }) return@route fail("Select the bank you deposited in")
        if (f["depositedDate"].isNullOrBlank() || f["paymentmode"].isNullOrBlank()) return@route fail("Fill in all the fields")
        val r = PaymentRequest(userId = me.id, amount = amount, depositedDate = f["depositedDate"]!!, adminBank = f["adminBank"]!!,
            userBank = f["userBank"].orEmpty(), mode = f["paymentmode"]!!, remark = f["remark"].orEmpty(),
            branchCode = f["branchCode"].orEmpty(), txnNo = f["txnNo"].orEmpty(), chequeNo = f["chequeNo"].orEmpty())
        r.id = state.newId()
        r.created = now()
        state.paymentRequests.add(r)
        success("Payment request ${r.id} of Rs ${money(amount)} sent")
    }
    route("mobile_new/getPaymentRequests") { f ->
        val me = state.session(f) ?: return@route loginError()
        success("Payment requests", state.paymentRequests.filter { it.userId == me.id }.sortedBy { it.created }.reversed()
            .drop(f["skip"]?.toIntOrNull() ?: 0).map {
                mapOf("bi_id" to it.id, "d_amount" to money(it.amount), "dt_created_datetime" to it.created,
                    "dt_deposited_date" to it.depositedDate, "e_mode" to it.mode, "e_status" to it.status,
                    "ourBank" to state.adminBankName(it.adminBank), "userBank" to state.bankName(it.userBank),
                    "v_branch_code" to it.branchCode, "v_remark" to it.remark, "v_transaction_no" to it.txnNo.ifEmpty { it.chequeNo })
            })
    }
    route("mobile_new/getAdminBanks") { f ->
        state.session(f) ?: return@route loginError()
        success("Banks", state.adminBanks)
    }
    route("mobile_new/getAllBanks") { f ->
        state.session(f) ?: return@route loginError()
        success("Banks", state.banks.map { mapOf("Id" to it.Id, "Name" to it.Name) })
    }
}

fun State.addTransfer(t: Transfer) {
    t.id = newId()
    t.created = now()
    transfers.add(t)
    transfer(t, true)
}

fun State.newPayment(u: User, amount: Double, purpose: String, orderNo: String = "") =
    GatewayPayment(userId = u.id, amount = amount, purpose = purpose, orderNo = orderNo).also {
        it.id = newId()
        it.created = now()
        payments.add(it)
    }

// what the gateway does when the payer pays: a top-up credits the wallet, a shop order is placed
fun State.settle(orderId: String) {
    val p = payments.find { it.id == orderId && it.status == "Pending" } ?: return
    p.status = "Success"
    val order = orders.find { it.id == p.orderNo && p.orderNo.isNotEmpty() }
    if (order != null) order.status = "Placed"
    else addTransfer(Transfer(fromId = "0", toId = p.userId, amount = p.amount,
        mode = if (p.purpose == "UPI") "UPI" else "Gateway", remark = "Wallet top-up, order ${p.id}"))
}

fun State.adminBankName(id: String) = adminBanks.find { it.Id == id }?.Name.orEmpty()
fun State.bankName(id: String) = banks.find { it.Id == id }?.Name.orEmpty()

// the gateway's page, shown in the app's WebView; its link is the gateway's return to the app
fun gatewayPage(p: GatewayPayment, returnUrl: String) = """<html><body>
<h3>Example Payment Gateway</h3>
<p>Order ${p.id}: Rs ${money(p.amount)}</p>
<p>Waiting for the payment.</p>
<p><a href="$returnUrl">Return to merchant</a></p>
</body></html>"""

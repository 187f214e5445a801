// Stand-in for the app's backend (part of stubs/server): reports worked out from what was recorded: ledger, margins, cash book, bank book, the margin table
package stubserver

fun StubServer.reportRoutes() {
    route("mobile_new/getReportOperators") { f ->
        state.session(f) ?: return@route loginError()
        success("Operators", state.operatorLists())
    }
    // one day's lines of the user's ledger, with the balance at the start of that day
    route("mobile_new/getAccountLedger") { f ->
        val me = state.session(f) ?: return@route loginError()
        val who = state.reportUser(me, f["reportUserId"]) ?: return@route fail("Invalid user")
        val day = f["fromDate"].orEmpty()
        val lines = state.entries.filter { it.userId == who.id }
        var balance = who.balance - lines.filter { it.at.take(10) >= day }.sumOf { it.credit - it.debit }
        val opening = round(balance)
        success("Ledger", mapOf("OpeningBalance" to opening, "Transactions" to lines.filter { within(it.at, day, day) }.map {
            balance += it.credit - it.debit
            mapOf("bi_id" to it.ref, "datetime" to it.at, "particular" to it.particular, "rechargeNumber" to it.number,
                "operatorName" to it.operatorName, "operatorId" to "", "status" to it.status, "type" to it.type,
                "amount" to money(it.amount), "margin" to money(it.margin), "credit" to money(it.credit), "debit" to money(it.debit),
                "closingBalance" to money(balance), "v_client_id" to who.id)
        }))
    }
    // successful recharges by operator and circle: the caller's own (self) and those of the users below it (child),
    // with the caller's margin on each; message is an object here, also for errors
    route("mobile_new/getMarginReport") { f ->
        val me = state.session(f) ?: return@route mapOf("status" to "LoginError", "message" to mapOf<String, Any>())
        val done = state.recharges.filter {
            it.status == "Success" && within(it.created, f["fromDate"], f["toDate"]) &&
                    (f["operatorId"].isNullOrEmpty() || it.operatorId == f["operatorId"])
        }
        val below = state.subtree(me).map { it.id } - me.id
        val self = done.filter { it.userId == me.id }
        val child = done.filter { it.userId in below }
        fun rows(list: List<Recharge>) = list.groupBy { it.operatorId to it.circleId }.map { (_, rs) ->
            mapOf("bi_circle_id" to rs[0].circleId, "bi_operator_id" to rs[0].operatorId, "v_circle_name" to rs[0].circleName,
                "v_operator_name" to rs[0].operatorName, "mrp" to money(rs.sumOf { it.amount }),
                "margin" to money(rs.sumOf { it.marginFor(me) }), "total" to rs.size.toString())
        }
        fun total(list: List<Recharge>) = mapOf("mrp" to list.sumOf { it.amount }.toInt(),
            "margin" to round(list.sumOf { it.marginFor(me) }), "total" to list.size)
        mapOf("status" to "Success", "message" to mapOf("self" to rows(self), "child" to rows(child), "selfTotal" to total(self),
            "childTotal" to total(child), "grandTotal" to total(self + child)))
    }
    // money moved to or from the user (balance transfers, approved requests, paid top-ups)
    route("mobile_new/getCashbook") { f ->
        val me = state.session(f) ?: return@route loginError()
        val who = state.reportUser(me, f["reportUserId"]) ?: return@route fail("Invalid user")
        success("Cash book", state.transfers.filter { (it.fromId == who.id || it.toId == who.id) && within(it.created, f["fromDate"], f["toDate"]) }
            .sortedBy { it.created }.map {
                val dr = state.byId(it.fromId)
                val cr = state.byId(it.toId)
                mapOf("dt_created_datetime" to it.created, "dr_user_id" to it.fromId, "dr_firm_name" to (dr?.firmName ?: State.ADMIN_FIRM),
                    "dr_user_type" to (dr?.userType ?: "Admin"), "cr_user_id" to it.toId, "cr_firm_name" to cr?.firmName.orEmpty(),
                    "cr_user_type" to cr?.userType.orEmpty(), "d_amount" to money(it.amount), "remark" to it.remark)
            })
    }
    // the user's approved bank deposits (payment requests)
    route("mobile_new/getBankbook") { f ->
        val me = state.session(f) ?: return@route loginError()
        val who = state.reportUser(me, f["reportUserId"]) ?: return@route fail("Invalid user")
        success("Bank book", state.paymentRequests.filter { it.userId == who.id && it.status == "Approved" && within(it.created, f["fromDate"], f["toDate"]) }
            .sortedBy { it.created }.map {
                mapOf("bi_parent_id" to who.parentId, "d_amount" to money(it.amount), "dt_created_datetime" to it.created,
                    "e_mode" to it.mode, "e_usertype" to who.userType, "ourBank" to state.adminBankName(it.adminBank),
                    "userBank" to state.bankName(it.userBank).ifEmpty { null }, "userId" to who.id, "v_admin_remark" to it.adminRemark,
                    "v_branch_code" to it.branchCode, "v_firm_name" to who.firmName, "v_transaction_no" to it.txnNo.ifEmpty { it.chequeNo })
            })
    }
    route("mobile_new/getSelfMargins") { f ->
        state.session(f) ?: return@route loginError()
        success("Margins", state.operators.map {
            mapOf("v_operator_name" to it.operatorName, "margins" to "", "bi_operator_id" to it.operatorId,
                "e_margin_type" to it.marginType, "e_margin_surcharge_mode" to it.marginType,
                "d_distributor_margin" to money(it.distributorMargin), "d_reseller_margin" to money(it.resellerMargin),
                "d_retailer_margin" to money(it.retailerMargin), "d_distributor_surcharge" to money(it.distributorSurcharge),
                "d_reseller_surcharge" to money(it.resellerSurcharge), "d_retailer_surcharge" to money(it.retailerSurcharge))
        })
    }
}

// Stand-in for the app's backend (part of stubs/server): complaints: file one (about a recharge or other), list them, find one by id
package stubserver

fun StubServer.complainRoutes() {
    route("mobile_new/complain") { f ->
        val me = state.session(f) ?: return@route loginError()
        val type = f["complainType"].orEmpty()
        val txnId = f["txnId"]
        val signed = if (txnId == null) me.signed(f["auth"], type, f["message"]) else me.signed(f["auth"], type, f["message"], txnId)
        if (!signed) return@route fail("Invalid checksum")
        if (type !in listOf("Other", "Recharge") || f["message"].isNullOrBlank()) return@route fail("Enter your complaint")
        val mine = state.subtree(me).map { it.id }
        if (type == "Recharge" && state.recharges.none { it.id == txnId && it.userId in mine }) return@route fail("No such transaction $txnId")
        val c = Complaint(userId = me.id, type = type, txnId = txnId.orEmpty(), message = f["message"]!!)
        c.id = state.newId()
        c.created = now()
        state.complaints.add(c)
        success("Complaint ${c.id} registered")
    }
    // message is a list in this reply (ComplainResp)
    route("mobile_new/getComplains") { f ->
        val me = state.session(f) ?: return@route mapOf("status" to "LoginError", "message" to listOf(loginError()["message"]))
        mapOf("status" to "Success", "message" to listOf<Any>(), "data" to state.complaints.filter { it.userId == me.id }
            .sortedBy { it.created }.reversed().drop(f["skip"]?.toIntOrNull() ?: 0).map {
                mapOf("bi_id" to it.id, "bi_transaction_id" to it.txnId, "dt_created_datetime" to it.created,
                    "dt_solve_datetime" to it.solved, "e_status" to it.status, "e_type" to it.type,
                    "v_admin_message" to it.adminMessage, "v_message" to it.message)
            })
    }
    route("mobile_new/searchComplain") { f ->
        val me = state.session(f) ?: return@route loginError()
        val c = state.complaints.find { it.id == f["complainId"]?.trim() && it.userId == me.id }
            ?: return@route fail("No complaint with id ${f["complainId"]}")
        success("Complaint", listOf(mapOf("Complai_nId" to c.id, "Complain_Date" to c.created, "Solved_Date" to c.solved,
            "txnId" to c.txnId, "Message" to c.message, "Admin_Remark" to c.adminMessage, "Status" to c.status)))
    }
}

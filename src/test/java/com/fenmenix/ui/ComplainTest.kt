/*
 * Drives the complaint screens of a logged-in user against the stub server from ServerTest. The
 * tests check both what the screens show and what the server records in server.state. Each test
 * logs in first, starts one activity and acts on its views through the inherited helpers. It then
 * waits with waitFor for the asynchronous reply before asserting. Tests that read the next started
 * screen first drain the intents already started with nextStarted, so the intent they read comes
 * from their own click.
 */
package com.fenmenix.ui

import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenmenix.R
import com.fenmenix.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ComplainTest : ServerTest() {

    /**
     * Selects the first position whose adapter item equals label; first throws
     * NoSuchElementException when no item matches, which fails the test.
     */
    private fun Spinner.pick(label: String) = setSelection((0 until count).first { adapter.getItem(it) == label })

    @Test
    fun complaintTilesOpenTheirScreens() {
        loginAsRetailer()
        val tiles = start<ComplainGroupActivity>().findViewById<RecyclerView>(R.id.rv_complain)
        while (nextStarted() != null) Unit
        // Clicks each tile in order and records the activity it starts; the !! fails the test if a
        // tile starts nothing.
        val opened = (0 until tiles.childCount).map { tiles.getChildAt(it).performClick(); nextStarted()!!.component!!.className }
        assertEquals(listOf(ComplainActivity::class, ComplainListActivity::class, SearchCompainActivity::class).map { it.java.name }, opened)
    }

    @Test
    fun topUpComplaintIsFiledAfterItsChecks() {
        loginAsRetailer()
        val screen = start<ComplainActivity>()
        // With the top-up option chosen the recharge ID field is hidden, so no transaction ID is
        // asked for.
        click(screen, R.id.radio_topup)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.et_recharge_id).visibility)
        // Checks run in a fixed order, disposition first and then message, and each refusal is
        // shown on the screen before the next field is tried.
        click(screen, R.id.btn_complain)
        assertTrue(shows(screen, "Please select disposition"))
        screen.findViewById<Spinner>(R.id.spn_type).pick("Balance not updated")
        click(screen, R.id.btn_complain)
        assertTrue(shows(screen, "Please enter message"))
        type(screen, R.id.et_message, "Top-up of 500 not credited")
        click(screen, R.id.btn_complain)
        waitFor { screen.isFinishing }
        val filed = server.state.complaints.last()
        // A top-up complaint is stored for user 3 under type Other, with the disposition and the
        // typed message joined by " : ".
        assertEquals(listOf("3", "Other", "Balance not updated : Top-up of 500 not credited"), listOf(filed.userId, filed.type, filed.message))
        assertEquals("Complaint ${filed.id} registered", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun specialComplaintFromARechargeRowNeedsItsTransaction() {
        loginAsRetailer()
        // A rechargeId extra, as sent from a recharge row, prefills the transaction field.
        val screen = start<ComplainActivity>(Intent().putExtra("rechargeId", "1002"))
        assertEquals("1002", text(screen, R.id.et_recharge_id))
        screen.findViewById<Spinner>(R.id.spn_type).pick("Recharge pending for long")
        type(screen, R.id.et_message, "Still pending")
        click(screen, R.id.btn_complain)
        waitFor { screen.isFinishing }
        // With a transaction ID the complaint is stored as type Recharge and carries that ID as
        // txnId.
        assertEquals(listOf("Recharge", "1002"), server.state.complaints.last().let { listOf(it.type, it.txnId) })

        val other = start<ComplainActivity>()
        other.findViewById<Spinner>(R.id.spn_type).pick("Recharge pending for long")
        type(other, R.id.et_message, "Still pending")
        click(other, R.id.btn_complain)
        // Without the extra, this disposition needs a transaction ID before anything is sent.
        assertTrue(shows(other, "Please enter transaction ID"))
        type(other, R.id.et_recharge_id, "1004")
        click(other, R.id.btn_complain)
        // The server's refusal for an ID it has no transaction for is shown on the screen, which
        // stays open.
        waitFor { shows(other, "No such transaction 1004") }
    }

    @Test
    fun historyListsTheUsersComplaints() {
        loginAsRetailer()
        val list = start<ComplainListActivity>()
        val rows = list.findViewById<RecyclerView>(R.id.rv_complain_list)
        waitFor { rows.childCount > 0 }
        // Rows are listed newest ID first, with the remark and status of each complaint.
        assertEquals(listOf("Complain Id : 1302", "Complain Id : 1301"), (0 until rows.childCount).map {
            rows.getChildAt(it).findViewById<TextView>(R.id.tv_complainid).text.toString() })
        assertTrue(shows(list, "Remark : Amount refunded to wallet"))
        assertTrue(shows(list, "Status : Solved"))

        // A distributor with no complaints gets a toast and the list screen closes itself.
        loginAsDistributor()
        val none = start<ComplainListActivity>()
        waitFor { none.isFinishing }
        assertEquals("No Complain History Found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun searchFindsAComplaintByItsId() {
        loginAsRetailer()
        val search = start<SearchCompainActivity>()
        type(search, R.id.et_complain_id, "1301")
        click(search, R.id.btn_search)
        waitFor { search.findViewById<View>(R.id.view_complain_details).visibility == View.VISIBLE }
        assertEquals(listOf("Complain Id : 1301", "Txn Id. : 1003", "Status : Solved"),
            listOf(R.id.tv_complainid, R.id.tv_tno, R.id.tv_status).map { text(search, it) })

        // An unknown ID shows the server's not-found message in place of the details.
        type(search, R.id.et_complain_id, "9999")
        click(search, R.id.btn_search)
        waitFor { shows(search, "No complaint with id 9999") }
    }

    @Test
    fun aStaleSessionGoesBackToLogin() {
        loginAsRetailer()
        // Changing the token stored on the server makes the app's session stale; draining started
        // intents first makes the awaited intent the one the list screen starts.
        server.state.users.first { it.username == "retailer1" }.androidToken = "logged-in-elsewhere"
        while (nextStarted() != null) Unit
        start<ComplainListActivity>()
        assertEquals(LoginActivity::class.java.name, awaitStarted().component!!.className)
    }
}

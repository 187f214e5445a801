/*
 * Exercises the recharge flows of a logged-in user against the stub server. It covers the recharge
 * menu and its cached lists, mobile, DTH, landline, postpaid and data-card recharges, plan
 * picking, electricity bills, status lookups and the recent-recharge history. Most tests reach a
 * recharge screen through rechargeScreen, which logs in as the retailer, opens a menu tile and
 * waits for a balance of 1500.00, so each debit below is measured from that figure. A recharge
 * goes through recharge: fill the form, press the recharge button, read the confirmation dialog,
 * then confirm with pressOk. The test then waits for the server's reply to update the balance and
 * server.state.
 */
package com.fenmenix.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.fenmenix.R
import com.fenmenix.ServerTest
import com.fenmenix.utils.INTENT_KEY
import com.fenmenix.utils.pref.ListPref
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class RechargeTest : ServerTest() {

    /**
     * Collects every text in the most recent alert dialog; the !! fails the test when that dialog
     * has no window.
     */
    private fun dialogTexts() = texts(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView)

    /**
     * Sets a spinner by position rather than by label, so callers must know each list's order.
     */
    private fun select(activity: Activity, id: Int, position: Int) = activity.findViewById<Spinner>(id).setSelection(position)

    // the recharge menu as the retailer opens it, once its circles and operators are cached
    private fun rechargeMenu(): RechargeTypeActivity {
        loginAsRetailer()
        val menu = start<RechargeTypeActivity>()
        waitFor { ListPref.ebOperatorList.isNotEmpty() }
        return menu
    }

    // the menu's tile at `index` opens the recharge screen of its mode, which shows the balance
    private fun rechargeScreen(index: Int): MobileRechargeActivity {
        val menu = rechargeMenu()
        // Tiles are addressed by position: the tests use 0 for mobile, 1 for DTH, 2 for landline,
        // 3 for postpaid, 4 for data card and 5 for electricity bills.
        rows(menu, R.id.rvRechargeType)[index].performClick()
        val screen = open<MobileRechargeActivity>(awaitStarted())
        // Waiting for the balance text gives each caller the same start of 1500.00, which the
        // debit checks below are measured from.
        waitFor { text(screen.window.decorView, R.id.tvBalance) == "Balance : 1500.00" }
        return screen
    }

    private fun recharge(screen: Activity, operator: Int, number: String, amount: String): List<String> {
        select(screen, R.id.spOperator, operator)
        type(screen, R.id.etNumber, number)
        type(screen, R.id.etAmount, amount)
        click(screen, R.id.btnRecharge)
        // The dialog's texts are read before pressOk dismisses it, and they are returned so
        // callers can check the confirmation after the recharge is sent.
        val confirmation = dialogTexts()
        pressOk()
        return confirmation
    }

    private fun refuses(activity: Activity, button: Int, message: String) {
        click(activity, button)
        // The expected message doubles as the assertion message, so a failure names the refusal
        // that did not appear.
        assertTrue(message, shows(activity, message))
    }

    @Test
    fun rechargeMenuCachesCirclesAndOperatorsAndOpensItsTiles() {
        val menu = rechargeMenu()
        // The notice comes from the server's alert message; after it changes, idling the main
        // looper for ten seconds lets the menu fetch it again, and the HTML tags in it are not
        // shown as text.
        waitFor { shows(menu, "Notice: Jio recharges may be delayed") }
        server.state.alertMessage = "<b>New:</b> BSNL plans revised"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        waitFor { shows(menu, "New: BSNL plans revised") }
        assertTrue(ListPref.circleList.contains("Maharashtra"))
        assertTrue(ListPref.mobileOperatorList.contains("Airtel") && ListPref.dthOperatorList.contains("Tata Play"))
        assertTrue(ListPref.llOperatorList.contains("BSNL Landline") && ListPref.ppOperatorList.contains("Airtel Postpaid"))

        val tiles = rows(menu, R.id.rvRechargeType)
        // There are eight tiles: the first four start the recharge screen with modes "1" to "4",
        // tile 5 is the electricity bill used elsewhere, and tiles 6 and 7 open FastagActivity
        // titled AEPS or DMT.
        assertEquals(8, tiles.size)
        listOf("1", "2", "3", "4").forEachIndexed { i, mode ->
            tiles[i].performClick()
            val next = nextStarted()!!
            assertEquals(MobileRechargeActivity::class.java.name, next.component!!.className)
            assertEquals(mode, next.getStringExtra("mode"))
        }
        listOf("AEPS", "DMT").forEachIndexed { i, title ->
            tiles[6 + i].performClick()
            val fastag = open<FastagActivity>(nextStarted()!!)
            assertEquals(title, text(fastag.window.decorView, R.id.tv_title))
            // The back image finishes that screen.
            click(fastag, R.id.image_back)
            assertTrue(fastag.isFinishing)
        }
    }

    @Test
    fun mobileRechargeDebitsTheBalanceAndRecordsIt() {
        val screen = rechargeScreen(0)
        // The circle spinner starts on Maharashtra, so the recharge below needs no circle pick.
        assertEquals("Maharashtra", screen.findViewById<Spinner>(R.id.spCircle).selectedItem)
        val confirmation = recharge(screen, 1, "9876543210", "100")
        assertTrue(confirmation.containsAll(listOf("Recharge Detail", "Recharge No : 9876543210", "Amount : 100 Rs.", "Operator : Airtel")))

        // Rs 100 debits Rs 97.50, so 1500.00 − 97.50 = 1402.50, which fits the 2.50 % Airtel
        // margin that ReportsTest shows for the retailer.
        waitFor { shows(screen, "Balance : 1402.50") }
        assertTrue(shows(screen, "Recharge of Rs 100.00 on 9876543210 successful"))
        // After success the number field is cleared for the next recharge.
        assertEquals("", text(screen.window.decorView, R.id.etNumber))
        assertEquals(1402.50, user("retailer1").balance, 0.0)
        val r = server.state.recharges.last()
        // The stored record carries the picked operator, the default circle and this mode's
        // service code.
        assertEquals(listOf("9876543210", "1", "5", "Mobile", "Success"), listOf(r.number, r.operatorId, r.circleId, r.service, r.status))
    }

    @Test
    fun mobileRechargeFieldsAreCheckedAndTooLittleBalanceIsRefused() {
        val screen = rechargeScreen(0)
        // Checks run in this order: operator, number, ten-digit length, amount, then circle; each
        // step fills only the field just refused.
        refuses(screen, R.id.btnRecharge, "Please select operator")
        select(screen, R.id.spOperator, 1)
        refuses(screen, R.id.btnRecharge, "Enter mobile number")
        type(screen, R.id.etNumber, "98765")
        refuses(screen, R.id.btnRecharge, "Enter a valid 10 digit mobile number")
        type(screen, R.id.etNumber, "9876543210")
        refuses(screen, R.id.btnRecharge, "Enter amount")
        type(screen, R.id.etAmount, "10")
        // Position 0 of the circle spinner is refused like an empty field.
        select(screen, R.id.spCircle, 0)
        refuses(screen, R.id.btnRecharge, "Please select circle")
        // None of the refused presses opened the confirmation dialog.
        assertFalse(dialogTexts().contains("Recharge Detail"))

        select(screen, R.id.spCircle, 5)
        // At the same rate Rs 2000 would cost Rs 1950.00 (2000 × 0.975), more than the 1500.00
        // held, so the server refuses it.
        recharge(screen, 1, "9876543210", "2000")
        waitFor { shows(screen, "Insufficient balance (Rs 1500.00) for Rs 1950.00") }
        // A refused recharge leaves the balance as it was and adds no record to the six asserted
        // here.
        assertEquals(1500.0, user("retailer1").balance, 0.0)
        assertEquals(6, server.state.recharges.size)
    }

    @Test
    fun dthShowsTheCustomersInfoAndIsRecharged() {
        val screen = rechargeScreen(1)
        select(screen, R.id.spOperator, 1)
        type(screen, R.id.etNumber, "999")
        // The check button looks up the subscriber by VC number, and an unknown number shows the
        // server's not-found message.
        click(screen, R.id.btn_check)
        waitFor { shows(screen, "No customer found for VC number 999") }

        type(screen, R.id.etNumber, "1234567890")
        click(screen, R.id.btn_check)
        waitFor { shows(screen, "Suresh Rao") }
        // The found customer's plan, its price and the customer's own balance are shown on the
        // screen.
        assertTrue(texts(screen).containsAll(listOf("Family HD Pack", "350", "120.00")))

        recharge(screen, 1, "1234567890", "350")
        // Rs 350 debits Rs 339.50 from 1500.00, and the customer's balance rises from 120.00 to
        // 470.0.
        waitFor { shows(screen, "Balance : 1160.50") }
        assertEquals(470.0, server.state.dthCustomers.first { it.number == "1234567890" }.balance, 0.0)
        assertEquals("DTH", server.state.recharges.last().service)
    }

    @Test
    fun landlinePostpaidAndDataCardAreRecharged() {
        // The three screens run in one test, so each balance carries into the next: 1500.00 − 498
        // = 1002.00 for Rs 500 landline, then − 297 = 705.00 for Rs 300 postpaid, then − 197 =
        // 508.00 for Rs 200 data card.
        val landline = rechargeScreen(2)
        select(landline, R.id.spOperator, 1)
        // Each mode names its own kind of number in the empty-number message.
        refuses(landline, R.id.btnRecharge, "Enter landline number")
        recharge(landline, 1, "02212345678", "500")
        waitFor { shows(landline, "Balance : 1002.00") }
        assertEquals("LL", server.state.recharges.last().service)

        // The menu is started again without a new login, so the session from rechargeScreen stays
        // in use.
        rows(start<RechargeTypeActivity>(), R.id.rvRechargeType)[3].performClick()
        val postpaid = open<MobileRechargeActivity>(nextStarted()!!)
        waitFor { shows(postpaid, "Balance : 1002.00") }
        select(postpaid, R.id.spOperator, 1)
        refuses(postpaid, R.id.btnRecharge, "Enter postpaid number")
        recharge(postpaid, 1, "9811111111", "300")
        waitFor { shows(postpaid, "Balance : 705.00") }
        assertEquals("PP", server.state.recharges.last().service)

        rows(start<RechargeTypeActivity>(), R.id.rvRechargeType)[4].performClick()
        val dataCard = open<MobileRechargeActivity>(nextStarted()!!)
        waitFor { shows(dataCard, "Balance : 705.00") }
        // Tile 4 opens the same screen as the other modes, titled for data cards.
        assertTrue(shows(dataCard, "Data Card Recharge"))
        select(dataCard, R.id.spOperator, 1)
        refuses(dataCard, R.id.btnRecharge, "Enter data card number")
        recharge(dataCard, 1, "8800112233", "200")
        waitFor { shows(dataCard, "Balance : 508.00") }
        assertEquals("DC", server.state.recharges.last().service)
    }

    @Test
    fun aPickedPlanFillsTheAmount() {
        val screen = rechargeScreen(0)
        // Plans can't be asked for before an operator is picked.
        refuses(screen, R.id.btn_plans, "Please select operator")
        select(screen, R.id.spOperator, 1)
        type(screen, R.id.etNumber, "9876543210")
        click(screen, R.id.btn_plans)
        // The plans screen is started for a result, with the circle and operator IDs as string
        // extras.
        val asked = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MobileRechargeActivity.RECHARGE_PLAN_REQUEST, asked.requestCode)
        assertEquals("5", asked.intent.getStringExtra(INTENT_KEY.CircleId.toString()))
        assertEquals("1", asked.intent.getStringExtra(INTENT_KEY.OperatorId.toString()))

        val plans = open<RechargePlansActivity>(asked.intent)
        waitFor { rows(plans, R.id.rv_plans).size == 3 }
        val second = rows(plans, R.id.rv_plans)[1]
        assertEquals("Rs.479", text(second, R.id.tv_price))
        assertEquals("Unlimited: 1.5GB/day, unlimited calls, 100 SMS/day", text(second, R.id.tv_description))
        second.findViewById<View>(R.id.ll_rechargePlans).performClick()
        // Clicking a plan sets RESULT_OK on the plans screen.
        assertEquals(Activity.RESULT_OK, shadowOf(plans).resultCode)
        // Robolectric does not hand that result to the recharge screen by itself, so receiveResult
        // passes it on; the amount field then gets the price without its Rs. prefix.
        shadowOf(screen).receiveResult(asked.intent, shadowOf(plans).resultCode, shadowOf(plans).resultIntent)
        assertEquals("479", text(screen.window.decorView, R.id.etAmount))

        // Operator 3 has no plans, so the plans screen shows its empty message.
        select(screen, R.id.spOperator, 3)
        click(screen, R.id.btn_plans)
        val none = open<RechargePlansActivity>(shadowOf(screen).nextStartedActivityForResult.intent)
        waitFor { shows(none, "No plan available") }
    }

    @Test
    fun electricityBillIsPaidWithItsProvidersFields() {
        rows(rechargeMenu(), R.id.rvRechargeType)[5].performClick()
        val bill = open<ElectricityBillActivity>(nextStarted()!!)
        // The provider spinner is filled from the server, so the test waits until it holds 4
        // entries and the balance is shown.
        waitFor { bill.findViewById<Spinner>(R.id.sp_serviceProvider).count == 4 && shows(bill, "Balance : 1500.00") }
        refuses(bill, R.id.btnRecharge, "Please select service provider")

        // Provider 3 has two extra fields, and their hints and the second field's visibility
        // change with each provider picked.
        select(bill, R.id.sp_serviceProvider, 3)
        assertEquals("City", bill.findViewById<TextView>(R.id.et_otherField1).hint.toString())
        assertEquals("Customer Mobile", bill.findViewById<TextView>(R.id.et_otherField2).hint.toString())
        // a provider with one extra field hides the second again
        select(bill, R.id.sp_serviceProvider, 1)
        assertEquals(View.GONE, bill.findViewById<View>(R.id.til_otherField2).visibility)
        select(bill, R.id.sp_serviceProvider, 3)
        // Picking this provider shows its surcharge notice, worded exactly as the app shows it.
        assertTrue(shows(bill, "Surcharge of rs. 10 will be leived."))
        // Fields are checked in order: customer ID, name, mobile number and its ten digits, then
        // amount.
        refuses(bill, R.id.btnRecharge, "Enter customer ID")
        type(bill, R.id.et_customerId, "TP778899")
        refuses(bill, R.id.btnRecharge, "Enter customer name")
        type(bill, R.id.et_customerName, "Rekha Patel")
        refuses(bill, R.id.btnRecharge, "Enter customer mobile number")
        type(bill, R.id.et_customerMobileNo, "98111")
        refuses(bill, R.id.btnRecharge, "Enter a valid 10 digit mobile number")
        type(bill, R.id.et_customerMobileNo, "9811111111")
        refuses(bill, R.id.btnRecharge, "Enter amount")
        type(bill, R.id.et_amount, "1000")
        type(bill, R.id.et_otherField1, "Surat")
        type(bill, R.id.et_otherField2, "9811111111")
        click(bill, R.id.btnRecharge)
        // The confirmation dialog names the provider at position 3.
        assertTrue(dialogTexts().containsAll(listOf("Electricity Bill Detail", "Customer Id : TP778899", "Amount : 1000 Rs.", "Operator : Torrent Power")))
        pressOk()

        // The bill of Rs 1000 plus the Rs 10 surcharge takes 1010 from 1500.00, leaving 490.00.
        waitFor { shows(bill, "Balance : 490.00") }
        assertTrue(shows(bill, "Bill of Rs 1000.00 paid for consumer TP778899"))
        val r = server.state.recharges.last()
        // The record stores the service code EB, the provider's operator ID, the customer name and
        // both extra fields joined by ", ".
        assertEquals(listOf("EB", "53", "Rekha Patel", "Surat, 9811111111"), listOf(r.service, r.operatorId, r.customerName, r.extra))
        // the form is cleared for the next bill, its provider too
        listOf(R.id.et_customerId to "TP778899", R.id.et_customerName to "Rekha Patel", R.id.et_customerMobileNo to "9811111111",
            R.id.et_amount to "1000").forEach { type(bill, it.first, it.second) }
        // Every field but the provider is typed again, so this refusal shows that the provider was
        // reset after payment.
        refuses(bill, R.id.btnRecharge, "Please select service provider")
    }

    @Test
    fun statusByRechargeIdOpensTheResults() {
        loginAsRetailer()
        val status = start<CheckStatusActivity>()
        // An empty ID is refused on the screen, while an ID with no match for this user gets a
        // toast.
        refuses(status, R.id.btnSearch, "Enter recharge ID")
        type(status, R.id.etRechargeId, "1004")
        click(status, R.id.btnSearch)
        waitFor { ShadowToast.getTextOfLatestToast() == "No such transaction available" }

        type(status, R.id.etRechargeId, "1001")
        click(status, R.id.btnSearch)
        // the extras cross to the next screen as a parcel, as between processes
        val parcel = Parcel.obtain()
        // awaitStarted returns the intent the search started, and writing it out and reading it
        // back checks that its extras survive parceling.
        awaitStarted().writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val results = open<RechargeHistoryActivity>(Intent.CREATOR.createFromParcel(parcel))
        val row = rows(results, R.id.rvRechargeHistory).single()
        assertEquals("RechargeId : 1001", text(row, R.id.tvBid))
        assertEquals("Patel Recharge Point", text(row, R.id.tvClintName))
        assertEquals("Status : Success", text(row, R.id.tvStatus))
        // The complaint link on a row opens ComplainActivity with that row's ID as rechargeId, the
        // extra ComplainTest uses to prefill the form.
        row.findViewById<View>(R.id.tvComplain).performClick()
        val complaint = nextStarted()!!
        assertEquals(ComplainActivity::class.java.name, complaint.component!!.className)
        assertEquals("1001", complaint.getStringExtra("rechargeId"))
    }

    @Test
    fun statusByNumberAndMonthForAChildUser() {
        loginAsDistributor()
        // The child list is loaded after login, so the test waits for it before saving and
        // clearing it.
        waitFor { ListPref.childUserList.isNotEmpty() }
        // with no child users stored, only the user's own account is offered
        val children = ListPref.childUserList
        ListPref.childUserList = ""
        assertEquals(1, start<CheckStatusActivity>().findViewById<Spinner>(R.id.spChild).count)
        // The list is restored so the next screen offers every child again.
        ListPref.childUserList = children
        val status = start<CheckStatusActivity>()
        val child = status.findViewById<Spinner>(R.id.spChild)
        // Entries read as name - user ID, with the logged-in user first as Self.
        assertEquals(listOf("Self - 1", "Shah Mobiles - 2", "Verma Communications - 4"), (0 until child.count).map { child.getItemAtPosition(it) })
        refuses(status, R.id.btnCheck, "Enter recharge number")
        type(status, R.id.etRechargeNumber, "9988776655")
        refuses(status, R.id.btnCheck, "Select recharge month")

        val day = LocalDate.now().minusDays(1)
        click(status, R.id.etRechargeMonth)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months run from 0, so monthValue is lowered by one.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The chosen day is shown only as its month and year, with an English month abbreviation.
        assertEquals(day.format(DateTimeFormatter.ofPattern("MMM-yyyy", Locale.ENGLISH)), text(status.window.decorView, R.id.etRechargeMonth))
        click(status, R.id.btnCheck)
        // The distributor's own account has no recharge of that number in that month.
        waitFor { ShadowToast.getTextOfLatestToast() == "No such transaction available" }

        // Position 2 is Verma Communications, user 4, whose recharge 1004 is found and listed.
        select(status, R.id.spChild, 2)
        click(status, R.id.btnCheck)
        val results = open<RechargeHistoryActivity>(awaitStarted())
        val row = rows(results, R.id.rvRechargeHistory).single()
        assertEquals("RechargeId : 1004", text(row, R.id.tvBid))
        assertEquals("Verma Communications", text(row, R.id.tvClintName))
    }

    @Test
    fun recentRechargesNewestFirstWithReceiptAndComplaint() {
        loginAsRetailer()
        val history = start<RechargeHistoryActivity>()
        waitFor { rows(history, R.id.rvRechargeHistory).isNotEmpty() }
        val rows = rows(history, R.id.rvRechargeHistory)
        // Rows come in this order of IDs; 1001's margin of 4.97 matches the 199 − 194.03 that
        // ReportsTest's margin report gives for that Airtel recharge.
        assertEquals(listOf("RechargeId : 1001", "RechargeId : 1002", "RechargeId : 1003"), rows.map { text(it, R.id.tv_bid) })
        assertEquals("Margin : 4.97", text(rows[0], R.id.tv_circle))
        // Row 1003 offers no complaint link.
        assertFalse(rows[2].findViewById<View>(R.id.tvComplain).isShown)

        rows[0].findViewById<View>(R.id.tvComplain).performClick()
        assertEquals("1001", nextStarted()!!.getStringExtra("rechargeId"))

        // The download writes the receipt to Download/NRML1001.pdf under external storage and
        // posts one notification; the file is read as text and holds an HTML table row.
        rows[0].findViewById<View>(R.id.llDownloadComplainView).performClick()
        val receipt = File(Environment.getExternalStorageDirectory(), "Download/NRML1001.pdf")
        waitFor { receipt.exists() }
        assertTrue(receipt.readText().contains("<tr><td>Transaction Id</td><td>1001</td></tr>"))
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals("Download Complete", shadowOf(notifications.single()).contentTitle)

        // Only starts the transaction-history screen, so the test fails only if its creation
        // throws.
        start<TransactionHistoryActivity>()
    }

    @Test
    fun noRecentRechargesCloseTheScreen() {
        // retailer3 has no recharges, so the screen shows a toast and closes.
        loginAs("retailer3", "retl3@123", "device-retl-3")
        val history = start<RechargeHistoryActivity>()
        waitFor { history.isFinishing }
        assertEquals("No Recharge History Found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aStaleSessionReturnsToLogin() {
        loginAsRetailer()
        // Replacing the user's token on the server makes the app's session stale, and the next
        // screen's request sends the user back to LoginActivity.
        server.state.users.first { it.username == "retailer1" }.androidToken = "elsewhere"
        start<RechargeTypeActivity>()
        assertEquals(LoginActivity::class.java.name, awaitStarted().component!!.className)
    }
}

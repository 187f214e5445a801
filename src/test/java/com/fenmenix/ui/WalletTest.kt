/*
 * Exercises the wallet screens: moving balance to a child user, adding money through the gateway
 * page or a UPI app, and sending and listing payment requests. Tests log in, seed nothing more
 * than the stub server already holds, drive the widgets with the helpers below, then compare
 * balances from `user(...)` and records from `server.state`. Payment outcomes are simulated:
 * `server.markPaid` settles an order, and the app is then brought back by the return link, by a
 * rebuilt home screen, or by a delivered activity result. UPI apps exist only as activities
 * registered with Robolectric's package manager through `upiApps`.
 */
package com.fenmenix.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenmenix.R
import com.fenmenix.ServerTest
import com.fenmenix.model.response.ChildUser
import com.fenmenix.utils.pref.ListPref
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

class WalletTest : ServerTest() {

    private fun select(activity: Activity, id: Int, item: String) {
        val spinner = activity.findViewById<Spinner>(id)
        // Picks the first position whose item equals `item`. `first` throws if no item matches.
        // The idle delivers the selection to the listener.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == item }, false)
        shadowOf(Looper.getMainLooper()).idle()
    }

    // taps a child user in the drop-down of the user field
    private fun pickChild(screen: AddBalanceActivity, firm: String) {
        val field = screen.findViewById<AutoCompleteTextView>(R.id.actvChild)
        field.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The drop-down is the `AutoCompleteTextView`'s private `mPopup`, read by reflection to
        // reach its list.
        val list = ReflectionHelpers.getField<ListPopupWindow>(field, "mPopup").listView!!
        val i = (0 until list.count).first { (list.getItemAtPosition(it) as ChildUser).vFirmName == firm }
        // `getChildAt` counts only visible rows, so the adapter position is shifted by
        // `firstVisiblePosition`.
        list.performItemClick(list.getChildAt(i - list.firstVisiblePosition), i, list.getItemIdAtPosition(i))
    }

    @Test
    fun balanceMovesToAChildUser() {
        loginAsDistributor()
        // The add-balance screen draws its users from this copy, so the test waits for the home
        // screen to fill it.
        waitFor { ListPref.childUserList.isNotEmpty() } // the home screen's copy of the child users
        val screen = start<AddBalanceActivity>()
        val field = screen.findViewById<AutoCompleteTextView>(R.id.actvChild)
        waitFor { text(screen, R.id.tvBalance) == "Your Balance is : 50000.00" && field.adapter.count == 3 }
        // The adapter holds 3 entries: a "Select User" placeholder first, then two child users.
        assertEquals("Select User", (field.adapter.getItem(0) as ChildUser).vFirmName)
        click(screen, R.id.btnAddBalance)
        assertTrue(shows(screen, "Please select user"))

        pickChild(screen, "Verma Communications")
        waitFor { text(screen, R.id.tvChildbalance) == "Current Balance : 800.00" }
        click(screen, R.id.btnAddBalance)
        assertTrue(shows(screen, "Enter amount"))
        type(screen, R.id.etAmount, "60000")
        click(screen, R.id.btnAddBalance)
        pressOk()
        // 60000 exceeds the 50000 balance. The confirmation is still shown and accepted, and the
        // server then refuses.
        waitFor { shows(screen, "Insufficient balance (Rs 50000.00)") }

        type(screen, R.id.etAmount, "500")
        click(screen, R.id.btnAddBalance)
        val confirm = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as ViewGroup
        // Children 1 and 2 of the confirmation view hold the firm and amount lines.
        assertEquals("Firm Name : Verma Communications-4", (confirm.getChildAt(1) as TextView).text.toString())
        assertEquals("Amount : 500 Rs.", (confirm.getChildAt(2) as TextView).text.toString())
        pressOk()
        waitFor { shows(screen, "Rs 500.00 added to Verma Communications") && text(screen, R.id.tvBalance) == "Your Balance is : 49500.00" }
        // The distributor goes from 50000 to 49500, and the child from 800 to 1300. Picking the
        // child again reloads its balance.
        assertEquals(1300.0, user("retailer2").balance, 0.001)
        pickChild(screen, "Verma Communications")
        waitFor { text(screen, R.id.tvChildbalance) == "Current Balance : 1300.00" }
    }

    /**
     * Registers each package as an activity that answers `ACTION_VIEW` for the `upi` scheme, so
     * the app can find it as a UPI app.
     */
    private fun upiApps(vararg packages: String) = packages.forEach {
        val app = ComponentName(it, "$it.PayActivity")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(app)
            addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("upi") })
        }
    }

    /**
     * Null when no dialog exists or it has no view with that id.
     */
    private fun latestDialogText(id: Int) = ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun gatewayPageThenThePaymentStatusOnTheHomeScreen() {
        loginAsRetailer()
        val screen = start<AddMoneyTowalletActivity>()
        waitFor { text(screen, R.id.tvBalance) == "Balance : 1500.00" }
        click(screen, R.id.btnAddMoney)
        // Empty amount, then an amount under 10, each set as an error on the field without
        // starting a payment.
        assertEquals("Please enter amount", screen.mBinding.etAmount.error)
        type(screen, R.id.etAmount, "5")
        click(screen, R.id.btnAddMoney)
        assertEquals("Amount should be >=10", screen.mBinding.etAmount.error)
        type(screen, R.id.etAmount, "200")
        // Choosing card leads to the gateway page in the web view.
        click(screen, R.id.rdbcard)
        click(screen, R.id.btnAddMoney)
        val web = screen.findViewById<WebView>(R.id.paymentWebview)
        waitFor { shadowOf(web).lastLoadDataWithBaseURL != null }
        val orderId = server.state.payments.last().id
        val page = shadowOf(web).lastLoadDataWithBaseURL.data
        // The page names the payment record just created on the server and its amount.
        assertTrue(page.contains("Order $orderId: Rs 200.00"))
        assertEquals(1, screen.mBinding.viewFlipper.displayedChild)

        // the payer leaves the gateway by its return link, unpaid, then after paying
        web.webViewClient.onPageStarted(web, Regex("href=\"([^\"]+)\"").find(page)!!.groupValues[1], null)
        // Following the return link starts home with "From" set to "Payment" and closes this
        // screen.
        val home = awaitStarted()
        assertEquals("Payment", home.getStringExtra("From"))
        assertTrue(screen.isFinishing)
        // Each build of home with that intent checks the payment: first it is pending, then, after
        // `markPaid`, received. 1500 + 200 = 1700.
        Robolectric.buildActivity(MainScreenActivity::class.java, home).setup()
        waitFor { dialogShown("Payment of Rs 200.00 is pending, order $orderId") }
        server.markPaid(orderId)
        Robolectric.buildActivity(MainScreenActivity::class.java, home).setup()
        waitFor { dialogShown("Payment of Rs 200.00 received, order $orderId") }
        assertEquals(1700.0, user("retailer1").balance, 0.001)
    }

    @Test
    fun upiAppChosenThenThePaymentStatus() {
        loginAsRetailer()
        upiApps("com.google.android.apps.nbu.paisa.user", "com.phonepe.app", "com.example.wallet")
        val screen = start<AddMoneyTowalletActivity>()
        type(screen, R.id.etAmount, "100")
        click(screen, R.id.btnAddMoney)
        waitFor { latestDialogText(R.id.text_view_title) == "Select app to pay" }
        val apps = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view_apps)
        // Of the three registered apps only two are listed, and the chosen one must be one of
        // those two packages.
        assertEquals(2, apps.childCount)
        apps.getChildAt(0).performClick()
        val pay = nextStarted()!!
        val orderId = server.state.payments.last().id
        assertTrue(pay.component!!.packageName in listOf("com.google.android.apps.nbu.paisa.user", "com.phonepe.app"))
        // The UPI link carries the payment record's id as `tr`.
        assertTrue(pay.dataString!!.startsWith("upi://pay?pa=examplepayee@icici") && "tr=$orderId" in pay.dataString!!)

        server.markPaid(orderId)
        // The app's result comes back as `RESULT_OK` after the server has the payment. The dialog
        // shows success, and 1500 + 100 = 1600.
        shadowOf(screen).receiveResult(pay, Activity.RESULT_OK, null)
        waitFor { latestDialogText(R.id.tvMessage) == "Rs 100.00 added to your wallet" }
        assertEquals("Success", latestDialogText(R.id.tvRechargeHistoryTxt))
        assertEquals(1600.0, user("retailer1").balance, 0.001)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOky).performClick()
        // Closing the dialog finishes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun upiWithoutAnAppOffersOneAndAnUnpaidOrderStaysPending() {
        loginAsRetailer()
        val screen = start<AddMoneyTowalletActivity>()
        type(screen, R.id.etAmount, "100")
        click(screen, R.id.btnAddMoney)
        // With no UPI app installed, a dialog offers an image whose tap opens an invite link.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ivGooglePay) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivGooglePay).performClick()
        assertEquals("https://gpay-invite.example/invite", nextStarted()!!.dataString)

        upiApps("in.org.npci.upiapp")
        click(screen, R.id.btnAddMoney)
        var pay: Intent? = null
        // With a single UPI app, its payment intent starts with no chooser. The wait polls
        // `nextStarted` until that intent appears.
        waitFor { pay = nextStarted(); pay != null }
        assertEquals("in.org.npci.upiapp", pay!!.component!!.packageName)
        // A cancelled app result makes the app check with the server, which still has the payment
        // unpaid, so the balance stays at 1500.
        shadowOf(screen).receiveResult(pay, Activity.RESULT_CANCELED, null)
        waitFor { latestDialogText(R.id.tvRechargeHistoryTxt) == "Pending" }
        assertEquals("Payment of Rs 100.00 is pending", latestDialogText(R.id.tvMessage))
        assertEquals(1500.0, user("retailer1").balance, 0.001)
    }

    @Test
    fun paymentTilesAndBankDetailsOpen() {
        loginAsRetailer()
        val tiles = start<PaymentActivity>().findViewById<RecyclerView>(R.id.rvPayment)
        // Tile 0 opens a new request and tile 1 the request history.
        assertEquals(2, tiles.childCount)
        tiles.getChildAt(0).performClick()
        assertEquals(PaymentRequestActivity::class.java.name, nextStarted()!!.component!!.className)
        tiles.getChildAt(1).performClick()
        assertEquals(PaymentRequestHistoryActivity::class.java.name, nextStarted()!!.component!!.className)

        val extras = start<ExtrasActivity>().findViewById<RecyclerView>(R.id.rvComplain)
        // Row 3 of the extras list opens the bank details.
        extras.getChildAt(3).performClick()
        val bank = open<BankDetailsActivity>(nextStarted()!!)
        assertTrue(shows(bank, "Bank Details"))
    }

    private fun requestScreen(): PaymentRequestActivity {
        val screen = start<PaymentRequestActivity>()
        // Returns only once both bank spinners hold their entries: 4 for the deposit banks and 5
        // for the user's banks.
        waitFor { screen.mBinding.spAdminBank.count == 4 && screen.mBinding.spUserBank.count == 5 }
        return screen
    }

    private fun request(screen: PaymentRequestActivity, check: String? = null) {
        click(screen, R.id.btnRequest)
        // The expected message doubles as the assertion message.
        if (check != null) assertTrue(check, shows(screen, check))
    }

    @Test
    fun cashRequestIsCheckedThenSent() {
        loginAsRetailer()
        val screen = requestScreen()
        // Each attempt fails on the next missing field, in the order the requests below show.
        request(screen, "Enter amount")
        type(screen, R.id.etAmount, "500")
        request(screen, "Select deposited date")
        click(screen, R.id.etDepositedDate)
        // Accepting the date picker unchanged fills in today's date in "dd MMM,yyyy".
        pressOk()
        val today = SimpleDateFormat("dd MMM,yyyy", Locale.ENGLISH).format(Date())
        assertEquals(today, text(screen, R.id.etDepositedDate))
        request(screen, "Please select deposit bank")
        select(screen, R.id.spAdminBank, "HDFC Bank(AC No : 50100234567)")
        request(screen, "Please select payment mode")
        select(screen, R.id.spPaymentMode, "Cash")
        request(screen, "Enter branch code")
        type(screen, R.id.etBranchCode, "Andheri East")
        request(screen, "Enter remarks")
        type(screen, R.id.etRemark, "Cash at branch")
        request(screen)
        val sent = server.state.paymentRequests
        waitFor { ShadowToast.getTextOfLatestToast() == "Payment request ${sent.last().id} of Rs 500.00 sent" }
        assertTrue(screen.isFinishing)
        // The chosen deposit bank is sent as its id "2". Cash needs no user bank or reference
        // number.
        with(sent.last()) { assertEquals(listOf("Cash", "2", "Andheri East", today), listOf(mode, adminBank, branchCode, depositedDate)) }
    }

    @Test
    fun chequeNeftAndETransferRequestsCarryTheirFields() {
        loginAsRetailer()
        // Cheque and NEFT also need the user's bank. ETransfer does not, so it has one check
        // fewer.
        val checks = mapOf("Cheque" to listOf("Please select your bank", "Enter cheque number"),
            "NEFT" to listOf("Please select your bank", "Enter transaction number"), "ETransfer" to listOf("Enter transaction number"))
        for ((mode, modeChecks) in checks) {
            val screen = requestScreen()
            type(screen, R.id.etAmount, "750")
            type(screen, R.id.etDepositedDate, "05 Dec,2025")
            type(screen, R.id.etRemark, "By $mode")
            select(screen, R.id.spAdminBank, "State Bank of India(AC No : 30012345678)")
            select(screen, R.id.spPaymentMode, mode)
            request(screen, modeChecks[0])
            if (mode != "ETransfer") {
                select(screen, R.id.spUserBank, "ICICI Bank")
                request(screen, modeChecks[1])
            }
            // A cheque number goes in its own field and is sent as `chequeNo`; the other modes use
            // `txnNo`.
            type(screen, if (mode == "Cheque") R.id.etChequeNo else R.id.etTxtNo, "$mode-778")
            request(screen)
            waitFor { screen.isFinishing }
            with(server.state.paymentRequests.last()) {
                // ETransfer sends an empty user bank. The chosen user bank is sent as "3" and the
                // deposit bank as "1".
                assertEquals(listOf(mode, "1", if (mode == "ETransfer") "" else "3", "$mode-778"),
                    listOf(this.mode, adminBank, userBank, txnNo.ifEmpty { chequeNo }))
            }
        }
    }

    @Test
    fun historyListsTheRequestsOrClosesWhenThereAreNone() {
        loginAsRetailer()
        val history = start<PaymentRequestHistoryActivity>()
        val rows = history.findViewById<RecyclerView>(R.id.rvPaymentRequestHistory)
        // The retailer has two requests, and each line below must appear in one of their rows.
        waitFor { rows.childCount == 2 }
        listOf("Sr No : 1202", "Amount : 1500.00", "Mode : NEFT", "Dipo. In : HDFC Bank", "Status : Pending", "Mode : Cash", "Status : Approved")
            .forEach { assertTrue(it, shows(history, it)) }

        loginAsDistributor()
        val empty = start<PaymentRequestHistoryActivity>()
        // The distributor has none, so the screen closes with a toast.
        waitFor { empty.isFinishing }
        assertEquals("No Payment Request History Found", ShadowToast.getTextOfLatestToast())
    }
}

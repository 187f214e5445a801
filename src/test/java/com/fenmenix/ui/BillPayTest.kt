/*
 * Follows bill payment through its screens against the server: category tiles, a biller's fields,
 * fetching a bill, the confirmation screen and the receipt. billerScreen logs in, waits for the
 * biller list, picks a biller and waits until its fields are built, so each test starts from a
 * filled spinner. Outcomes are checked both on the screens and in the server's balances, bills and
 * recharges.
 */
package com.fenmenix.ui

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenmenix.R
import com.fenmenix.ServerTest
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class BillPayTest : ServerTest() {

    // the biller screen of a category with a biller picked: one field per parameter of the biller
    private fun billerScreen(key: String, name: String, biller: String): BillPaymentActivity {
        // More than one entry means at least one biller besides the first one has arrived.
        // Selecting without animation triggers the fields of that biller, one row per parameter;
        // first throws if the biller is not listed.
        loginAsRetailer()
        val screen = start<BillPaymentActivity>(Intent().putExtra("key", key).putExtra("name", name))
        val spinner = screen.findViewById<Spinner>(R.id.spOperator)
        waitFor { spinner.count > 1 }
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == biller }, false)
        waitFor { screen.mBinding.llBbpsDynamicField.childCount > 0 }
        return screen
    }

    /**
     * Each dynamic row holds its input under etField; i is the row's index, in the order the
     * parameters came.
     */
    private fun field(screen: BillPaymentActivity, i: Int) = screen.mBinding.llBbpsDynamicField.getChildAt(i).findViewById<TextView>(R.id.etField)

    @Test
    fun categoryTileOpensItsBillers() {
        loginAsRetailer()
        val screen = start<BillPayCategoryActivity>()
        val tiles = screen.findViewById<RecyclerView>(R.id.rv_recharge_type)
        // There are four tiles; the second one opens the billers of category key "2".
        waitFor { tiles.childCount == 4 }
        assertTrue(shows(screen, "Broadband Postpaid"))
        tiles.getChildAt(1).performClick()
        val next = nextStarted()!!
        assertEquals(BillPaymentActivity::class.java.name, next.component!!.className)
        assertEquals("2", next.getStringExtra("key"))
        assertEquals("Water", next.getStringExtra("name"))
    }

    @Test
    fun fetchedBillIsConfirmedAndPaid() {
        val screen = billerScreen("1", "Electricity", "Maharashtra State Electricity")
        // The field's hint is the name of the biller's parameter.
        assertEquals("Consumer Number", field(screen, 0).hint.toString())
        type(screen, R.id.etMobileNumber, "9811111111")
        field(screen, 0).text = "170012345678"
        click(screen, R.id.btnFetChBill)
        // The submit button appears only once a bill has been fetched, with its amount filled in.
        waitFor { screen.mBinding.btnSubmit.visibility == View.VISIBLE }
        assertEquals("1240.00", screen.mBinding.etAmount.text.toString())
        click(screen, R.id.btnSubmit)
        val intent = nextStarted()!!
        // The fetched customer name goes to the confirmation screen as an extra.
        assertEquals("Anil Deshmukh", intent.getStringExtra("customerName"))

        val confirm = open<BillPayFetchBillActivity>(intent)
        assertTrue(shows(confirm, "MSEB-112233"))
        assertTrue(shows(confirm, "Anil Deshmukh"))
        click(confirm, R.id.btnSubmit)
        click(confirm, R.id.btnRecharge)
        waitFor { dialogMessage()?.startsWith("Bill of Rs 1240.00 paid to Maharashtra State Electricity for 170012345678") == true }
        // The balance drops by the bill: 1500 - 1240 = 260.
        assertEquals(260.0, user("retailer1").balance, 0.001)
        assertTrue(server.state.bills.first { it.consumerNumber == "170012345678" }.paid)
        pressOk()
        // The confirmation screen ends with result code 102; feeding that result to the biller
        // screen makes it finish and start the receipt.
        assertEquals(102, shadowOf(confirm).resultCode)
        assertTrue(confirm.isFinishing)
        shadowOf(screen).receiveResult(intent, 102, shadowOf(confirm).resultIntent)
        assertTrue(screen.isFinishing)
        // the receipt of this payment, saved by its Download
        val receipt = open<BillPaymentSuccessfulActivity>(nextStarted()!!)
        // The receipt's id is that of the last recharge the server recorded.
        val id = server.state.recharges.last().id
        listOf("Consumer Number", "170012345678", "Maharashtra State Electricity", "Anil Deshmukh", "MSEB-112233", id, "Success")
            .forEach { assertTrue(it, shows(receipt, it)) }
        assertEquals("1240.00", text(receipt, R.id.tv_amount))
        click(receipt, R.id.btnDownload)
        // The download saves the receipt as an image named with this id in the Download folder of
        // external storage, and the file must not be empty.
        assertTrue(File(Environment.getExternalStorageDirectory(), "Download/ACME$id.jpg").length() > 0)
    }

    @Test
    fun fetchChecksTheFieldsAndShowsTheServersRefusal() {
        val screen = billerScreen("1", "Electricity", "Maharashtra State Electricity")
        // The mobile number is checked first, then each biller field, all before any request is
        // sent.
        click(screen, R.id.btnFetChBill)
        assertTrue(shows(screen, "Please enter mobile number"))
        type(screen, R.id.etMobileNumber, "9811111111")
        click(screen, R.id.btnFetChBill)
        assertTrue(shows(screen, "Please enter Consumer Number"))
        field(screen, 0).text = "170000000000"
        click(screen, R.id.btnFetChBill)
        // An unknown consumer number shows the server's message, and submit stays hidden.
        waitFor { shows(screen, "No bill found for 170000000000") }
        assertEquals(View.GONE, screen.mBinding.btnSubmit.visibility)
    }

    @Test
    fun billerWithoutFetchIsPaidFromItsScreen() {
        val screen = billerScreen("2", "Water", "Mumbai Water Supply")
        type(screen, R.id.etMobileNumber, "9811111111")
        field(screen, 0).text = "WTR12345"
        type(screen, R.id.etAmount, "5000")
        // For this biller the pay button is shown directly, with no fetch needed.
        assertEquals(View.VISIBLE, screen.mBinding.btnRecharge.visibility)
        click(screen, R.id.btnRecharge)
        // 5000 is more than the 1500 balance, so the server refuses the payment.
        waitFor { dialogShown("Insufficient balance (Rs 1500.00) for Rs 5000.00") }
        type(screen, R.id.etAmount, "200")
        click(screen, R.id.btnRecharge)
        waitFor { dialogMessage()?.startsWith("Bill of Rs 200.00 paid to Mumbai Water Supply for WTR12345") == true }
        // The balance after paying 200 is 1500 - 200 = 1300.
        assertEquals(1300.0, user("retailer1").balance, 0.001)
        pressOk()
        assertTrue(screen.isFinishing)
        val receipt = open<BillPaymentSuccessfulActivity>(nextStarted()!!)
        listOf("Mumbai Water Supply", "BBPS", "200.00", "Success").forEach { assertTrue(it, shows(receipt, it)) }
        // With no fetched bill, the receipt hides its bill details.
        assertEquals(View.GONE, receipt.findViewById<View>(R.id.llBillInfo).visibility)
    }

    @Test
    fun confirmScreenShowsTheServersRefusal() {
        val screen = billerScreen("4", "Broadband Postpaid", "Airtel Broadband")
        type(screen, R.id.etMobileNumber, "9811111111")
        field(screen, 0).text = "02226345678"
        type(screen, R.id.etAmount, "1600")
        click(screen, R.id.btnSubmit)
        val confirm = open<BillPayFetchBillActivity>(nextStarted()!!)
        assertTrue(shows(confirm, "Airtel Broadband"))
        click(confirm, R.id.btnSubmit)
        click(confirm, R.id.btnRecharge)
        // The refusal leaves the balance at 1500 and the confirmation screen open.
        waitFor { dialogShown("Insufficient balance (Rs 1500.00) for Rs 1600.00") }
        assertEquals(1500.0, user("retailer1").balance, 0.001)
        assertTrue(!confirm.isFinishing)
    }
}

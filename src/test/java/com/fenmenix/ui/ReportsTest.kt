/*
 * Checks the report screens against the stub server, both as a distributor, who can report on
 * child users, and as a retailer, who reports only on itself. A test picks a report type and sets
 * filters on ReportGenerateActivity through filters. search then types the dates, presses search
 * and returns the intent it starts. The test starts the matching report screen with that intent
 * and compares the rows and totals it shows. Dates are built relative to today by day, so the
 * server's data is matched by how many days ago it lies.
 */
package com.fenmenix.ui

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenmenix.R
import com.fenmenix.ServerTest
import com.fenmenix.utils.INTENT_KEY
import com.fenmenix.utils.IntentKey
import com.fenmenix.utils.UserType
import com.fenmenix.utils.pref.ListPref
import com.fenmenix.utils.pref.UserPref
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stubserver.Entry

class ReportsTest : ServerTest() {

    /**
     * Formats a date N days back as dd-MMM-yyyy in English, such as 10-Feb-2024, the form the date
     * fields hold.
     */
    private fun day(daysAgo: Long) = LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH))

    // the filter screen of a report type, once its lists are loaded
    private fun filters(type: String): ReportGenerateActivity {
        // Non-retailers wait for the child-user list to be cached so the user spinner is built
        // with the children; types 2 and 3 also wait for the operator spinner to hold more than
        // two entries.
        if (UserPref.loginUser?.userType != UserType.RETAILER) waitFor { ListPref.childUserList.contains("bi_id") }
        val screen = start<ReportGenerateActivity>(Intent().putExtra(INTENT_KEY.ReportType.toString(), type))
        if (type == "2" || type == "3") waitFor { screen.findViewById<Spinner>(R.id.sp_operator).count > 2 }
        return screen
    }

    /**
     * Picks the first entry equal to label; a missing label throws from first and fails the test.
     */
    private fun Spinner.pick(label: String) = setSelection((0 until count).first { adapter.getItem(it) == label })

    // types the dates, searches and returns the report screen it starts
    private fun search(screen: ReportGenerateActivity, from: String, to: String = ""): Intent {
        // to defaults to empty for reports that take one date.
        type(screen, R.id.et_fromDate, from)
        type(screen, R.id.et_toDate, to)
        // Draining started intents first makes the returned intent the one this search started;
        // the !! fails when the search was refused.
        while (nextStarted() != null) Unit
        click(screen, R.id.btn_search)
        return nextStarted()!!
    }

    private fun inGerman(block: () -> Unit) {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        // finally restores the previous default locale even when the block fails, so later code
        // keeps its locale.
        try { block() } finally { Locale.setDefault(locale) }
    }

    /**
     * Reads the shown text of each view ID, in the order given.
     */
    private fun android.app.Activity.values(vararg ids: Int) = ids.map { findViewById<TextView>(it).text.toString() }

    @Test
    fun reportTilesOpenTheFiltersOfTheirType() {
        loginAsDistributor()
        val tiles = start<ReportsTypeActivity>().findViewById<RecyclerView>(R.id.rv_reports)
        while (nextStarted() != null) Unit
        // Each of the five tiles opens the filter screen with its report type as "1" to "5".
        val opened = (0 until tiles.childCount).map {
            tiles.getChildAt(it).performClick()
            nextStarted()!!.let { i -> i.component!!.className to i.getStringExtra(INTENT_KEY.ReportType.toString()) }
        }
        assertEquals((1..5).map { ReportGenerateActivity::class.java.name to "$it" }, opened)
    }

    @Test
    fun filtersCheckTheDatesAndOfferTheUsers() {
        loginAsDistributor()
        val ledger = filters("1")
        // The user list starts with a prompt, then Self, then the children.
        assertEquals(listOf("Select User", "Self", "Shah Mobiles", "Verma Communications"),
            ledger.findViewById<Spinner>(R.id.sp_user).let { s -> (0 until s.count).map { s.adapter.getItem(it) } })
        // The ledger takes one date, so its refusal reads Select date, while the transaction
        // report asks for from and to dates separately.
        click(ledger, R.id.btn_search)
        assertTrue(shows(ledger, "Select date"))

        val trans = filters("3")
        click(trans, R.id.btn_search)
        assertTrue(shows(trans, "Select from date"))
        type(trans, R.id.et_fromDate, "10-Feb-2024")
        assertFalse(shows(trans, "Select from date"))
        click(trans, R.id.btn_search)
        assertTrue(shows(trans, "Select to date"))
        // Neither refused search started a report.
        assertEquals(null, nextStarted())
        // the to-date is picked within the from-date's month, in the device's language too
        inGerman { click(trans, R.id.et_toDate) }
        // From 10-Feb-2024 the picker allows 10 to 29 February 2024, a leap-year month; the bounds
        // are epoch millis of local midnight, so millis converts in the system zone.
        val picker = (ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker
        fun millis(d: String) = LocalDate.parse(d).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertEquals(millis("2024-02-10"), picker.minDate)
        assertEquals(millis("2024-02-29"), picker.maxDate)
    }

    @Test
    fun accountLedgerOfAChildForADay() {
        loginAsDistributor()
        val filters = filters("1")
        filters.findViewById<Spinner>(R.id.sp_user).pick("Verma Communications")
        val report = search(filters, day(1))
        // The chosen child's user ID, 4, is passed to the report screen.
        assertEquals("4", report.getStringExtra(IntentKey.REPORT_USER_ID))
        val ledger = start<AccountLedgerReportActivity>(report)
        waitFor { shows(ledger, "Closing Balance") }
        // Opening 444.53 less row 1004's debit of 144.53 leaves 300.00, so row 1103 must net
        // 500.00 to give the closing 800.0.
        assertTrue(shows(ledger, "Opening Balance : 444.53") && shows(ledger, "Closing Balance : 800.0"))
        assertEquals(listOf("1103", "1004"), rows(ledger, R.id.rv_accountLedger).map { text(it, R.id.tv_txnId) })
        assertEquals("144.53", text(rows(ledger, R.id.rv_accountLedger)[1], R.id.tv_debit))
        // a day whose rows have no exact float sum (20000 - 275.50 + 1.29 + 0.68 + 3.49 = 19729.960000000003)
        listOf(-275.50, 1.29, 0.68, 3.49).forEach {
            // Positive values post as credit and negative ones as debit; 20000 plus these entries
            // gives 19729.96 once rounded to two places.
            server.state.post(user("reseller1"), Entry(at = "${LocalDate.now()} 10:00:00", credit = maxOf(it, 0.0), debit = maxOf(-it, 0.0)), true)
        }
        // Shah Mobiles shows the figures just posted to reseller1.
        val shah = filters("1").apply { findViewById<Spinner>(R.id.sp_user).pick("Shah Mobiles") }
        val todayReport = search(shah, day(0))
        val today = start<AccountLedgerReportActivity>(todayReport)
        waitFor { shows(today, "Closing Balance") }
        assertTrue(shows(today, "Opening Balance : 20000.0") && shows(today, "Closing Balance : 19729.96"))
        // the same figures on a device whose decimal separator is a comma
        inGerman {
            // The same intent is started again under a German default locale, and the closing
            // balance must still read with a point.
            val german = start<AccountLedgerReportActivity>(todayReport)
            waitFor { shows(german, "Closing Balance") }
            assertTrue(shows(german, "Closing Balance : 19729.96"))
        }
    }

    @Test
    fun marginReportSelfAndChildWithTotals() {
        loginAsDistributor()
        val report = search(filters("2"), day(2), day(1))
        // With no operator picked, the operator ID is empty and the report lists every operator.
        assertEquals("", report.getStringExtra(IntentKey.OPERATOR_ID))
        val margins = start<MarginReportActivity>(report)
        waitFor { rows(margins, R.id.rv_childMargin).isNotEmpty() }
        assertEquals(listOf("Airtel", "Jio", "Vi"), rows(margins, R.id.rv_childMargin).map { text(it, R.id.tv_operator) })
        assertEquals("238.04", text(rows(margins, R.id.rv_childMargin)[1], R.id.tv_purAmount))
        // The distributor made no recharges itself, so its own totals are zero; the grand totals
        // give 587 − 584.29 = 2.71 margin over 3 transactions.
        assertEquals(listOf("0", "0"), margins.values(R.id.tv_selfMRPTotal, R.id.tv_selfTransactionTotal))
        assertEquals(listOf("587", "584.29", "2.71", "3"), margins.values(R.id.tv_grandMRPTotal, R.id.tv_grandPurAmountTotal,
            R.id.tv_grandMarginTotal, R.id.tv_grandTransactionTotal))
    }

    @Test
    fun retailersMarginReportForOneOperatorHasNoChildTable() {
        loginAsRetailer()
        val filters = filters("2")
        filters.findViewById<Spinner>(R.id.sp_operator).pick("Airtel")
        val margins = start<MarginReportActivity>(search(filters, day(2), day(1)))
        waitFor { rows(margins, R.id.rv_selfMargin).isNotEmpty() }
        // A retailer's report has its child section hidden, and Airtel alone gives 199 − 194.03 =
        // 4.97.
        assertEquals(View.GONE, margins.findViewById<View>(R.id.ll_childTrans).visibility)
        assertEquals(listOf("Airtel"), rows(margins, R.id.rv_selfMargin).map { text(it, R.id.tv_operator) })
        assertEquals(listOf("199", "194.03", "4.97"), margins.values(R.id.tv_selfMRPTotal, R.id.tv_selfPurAmountTotal, R.id.tv_selfMarginTotal))
    }

    @Test
    fun retailersTransactionsWithReceiptOnSuccessfulRows() {
        loginAsRetailer()
        val filters = filters("3")
        // The user choice is hidden for a retailer, and the report goes out for its own ID 3.
        assertEquals(View.GONE, filters.findViewById<View>(R.id.ll_user).visibility)
        filters.findViewById<Spinner>(R.id.sp_status).pick("All")
        val report = search(filters, day(2), day(1))
        assertEquals("3", report.getStringExtra(IntentKey.REPORT_USER_ID))
        val trans = start<AllTransReportActivity>(report)
        waitFor { rows(trans, R.id.rv_allTransaction).isNotEmpty() }
        val rows = rows(trans, R.id.rv_allTransaction)
        // Rows come newest ID first; refunded 1003 shows a refund date and no receipt link, while
        // 1001's link writes a receipt holding its number.
        assertEquals(listOf("1003", "1002", "1001"), rows.map { text(it, R.id.tv_txnId) })
        val refunded = rows.first { text(it, R.id.tv_txnId) == "1003" }
        assertEquals("Refunded Date", text(refunded, R.id.tv_dateType))
        assertEquals(View.GONE, refunded.findViewById<View>(R.id.tvDownload).visibility)
        rows.first { text(it, R.id.tv_txnId) == "1001" }.findViewById<View>(R.id.tvDownload).performClick()
        val receipt = File(Environment.getExternalStorageDirectory(), "Download/NRML1001.pdf")
        waitFor { receipt.exists() }
        assertTrue(receipt.readText().contains("9876543210"))
    }

    @Test
    fun transactionsOfAChildByStatus() {
        loginAsDistributor()
        val filters = filters("3")
        filters.findViewById<Spinner>(R.id.sp_user).pick("Shah Mobiles")
        filters.findViewById<Spinner>(R.id.sp_status).pick("Refunded")
        // Of this child's rows in the last five days, only 1003 has status Refunded.
        val trans = start<AllTransReportActivity>(search(filters, day(5), day(0)))
        waitFor { rows(trans, R.id.rv_allTransaction).isNotEmpty() }
        assertEquals(listOf("1003"), rows(trans, R.id.rv_allTransaction).map { text(it, R.id.tv_txnId) })
    }

    @Test
    fun cashBookCreditsAndDebitsOfAChild() {
        loginAsDistributor()
        val filters = filters("4")
        filters.findViewById<Spinner>(R.id.sp_user).pick("Shah Mobiles")
        val book = start<CashBookActivity>(search(filters, day(3), day(2)))
        waitFor { rows(book, R.id.rv_cashBook).isNotEmpty() }
        val rows = rows(book, R.id.rv_cashBook)
        // Each cash-book row fills one side and shows "-" on the other.
        assertEquals(listOf("5000.00", "-"), rows.map { text(it, R.id.tv_creditAmount) })
        assertEquals(listOf("-", "1000.00"), rows.map { text(it, R.id.tv_debitAmount) })
    }

    @Test
    fun bankBookOfARetailerAndAnEmptyPeriod() {
        loginAsRetailer()
        // Report type 5 for the single day four days back holds one bank entry, while the period
        // 35 to 40 days back holds none.
        val book = start<BankBookActivity>(search(filters("5"), day(4), day(4)))
        waitFor { rows(book, R.id.rv_bankBook).isNotEmpty() }
        val row = rows(book, R.id.rv_bankBook).single()
        assertEquals("State Bank of India", text(row, R.id.tv_toBank))
        assertEquals("Cash received at branch", text(row, R.id.tv_remark))

        val empty = start<BankBookActivity>(search(filters("5"), day(40), day(35)))
        waitFor { shows(empty, "No data found") }
    }

    @Test
    fun myMarginsAndSurchargesByUserType() {
        loginAsRetailer()
        val mine = start<MarginSurchargeActivity>()
        waitFor { rows(mine, R.id.rv_margin).isNotEmpty() }
        val airtel = rows(mine, R.id.rv_margin).first()
        // A retailer sees its own margin without the retailer-margin column, and electricity
        // surcharges as flat INR.
        assertEquals("2.50 %", text(airtel, R.id.tv_selfMargin))
        assertEquals(View.GONE, airtel.findViewById<View>(R.id.ll_retailerMargin).visibility)
        assertEquals("5.00 INR", text(rows(mine, R.id.rv_margin).first { text(it, R.id.tv_operatorName) == "MSEDCL Maharashtra" }, R.id.tv_selfSurcharge))
        // The two buttons switch between the margin list and the surcharge list.
        click(mine, R.id.btn_margin)
        assertEquals(View.GONE, mine.findViewById<View>(R.id.rv_margin).visibility)
        click(mine, R.id.btn_surcharge)
        assertTrue(mine.findViewById<View>(R.id.rv_surcharge).isShown && shows(mine, "5.00 INR"))

        loginAsDistributor()
        val dist = start<MarginSurchargeActivity>()
        waitFor { rows(dist, R.id.rv_margin).isNotEmpty() }
        val first = rows(dist, R.id.rv_margin).first()
        // A distributor's first row also shows the reseller and retailer margins, the retailer's
        // being the 2.50 % shown above.
        assertEquals(listOf("0.50 %", "1.00 %", "2.50 %"), listOf(R.id.tv_selfMargin, R.id.tv_resellerMargin, R.id.tv_retailerMargin).map { text(first, it) })
    }
}

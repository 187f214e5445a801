/*
 * Shows an account ledger report for the date and user passed in the launching intent. init reads
 * those extras, converts the date to the API format and, when online, calls
 * getAccountLedgerReport. That method posts the request and shows a progress dialog until the call
 * completes. On success it fills accountLedgerReportList, shows the opening balance, computes the
 * closing balance and binds the list through setAccountLedgerAdapter. A LoginError status clears
 * the saved login flag and restarts the app at LoginActivity in a fresh task.
 */
package com.fenmenix.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.request.AccountLedgerReportReq
import com.fenmenix.model.response.AccountLedgerReportResp
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.IntentKey
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.adapter.AccountLedgerReportAdapter
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.formatToApiDate
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.UserPref
import com.fenmenix.utils.roundOffDecimal

import kotlinx.android.synthetic.main.activity_account_ledger_report.*

import kotlin.math.abs

class AccountLedgerReportActivity : AppCompatActivity() {
    /**
     * Holds the raw date from the intent until init replaces it with the API-formatted form.
     */
    var fromDate: String = ""
    var childUserId: String = ""
    /**
     * Replaced by a fresh list on each successful response and passed by reference to the adapter.
     */
    var accountLedgerReportList: ArrayList<AccountLedgerReportResp.Data.Transaction> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_ledger_report)
        init()
    }

    /**
     * Called once from onCreate after setContentView, because the synthetic view references used
     * here need the inflated layout.
     */
    fun init() {
        image_back.setOnClickListener {
            onBackPressed()
        }
        img_logout.visibility = View.GONE
        tv_title.text = getString(R.string.activity_title_account_ledger)
        val intent = intent
        if (intent.extras != null) {
            fromDate = intent.getStringExtra(IntentKey.FROM_DATE)
            childUserId = intent.getStringExtra(IntentKey.REPORT_USER_ID)
        }
        // Runs outside the extras check, so the default value is also passed through
        // formatToApiDate when no extras arrive.
        fromDate = (this.formatToApiDate(fromDate))
        Log.e("fromDate==>", fromDate)
        // Without a connection no request is sent and the screen keeps its layout defaults.
        if (this.isInternet()) {
            getAccountLedgerReport()
        }
    }

    private fun getAccountLedgerReport() {
        val req = AccountLedgerReportReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken,
            fromDate,
            childUserId
        ).toRequestBodyMap()
        // Carries the same fields as the request map, kept as text so a failed call can be
        // reported along with what was sent.
        val strReq = AccountLedgerReportReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken,
            fromDate,
            childUserId
        ).toString()
        // Dismissed in onCompleted, which runs for both the success and failure paths.
        ProgressDialogUtility.show(this)
        ApiClient.service.getAccountLedgerReport(req)
            .enqueue(RetrofitCallback<AccountLedgerReportResp> {
                onCompleted { _, _, _ ->
                    ProgressDialogUtility.dismiss()
                }
                on200Ok { _, response ->
                    when (response?.body()?.status) {
                        "Success" -> {
                            accountLedgerReportList = ArrayList()
                            accountLedgerReportList.clear()
                            // Null entries in the response are skipped, so the list and the
                            // adapter hold only non-null transactions.
                            response?.body()?.data?.transactions?.forEach { model ->
                                if (model != null)
                                    accountLedgerReportList.add(model)
                            }
                            tv_openingBalance.text = "${getString(R.string.lbl_opening_balance)} ${roundOffDecimal(response?.body()?.data?.openingBalance!!)}"
                            // Running balance starts at the opening balance; for example, opening
                            // 100 with one credit of 50 and one debit of -20 gives 100 + 50 - 20 =
                            // 130.
                            var totalAmount = response?.body()?.data?.openingBalance
                            for (j in accountLedgerReportList.indices) {
                                if (accountLedgerReportList[j].credit.isNotEmpty()) {
                                    val credit = abs(accountLedgerReportList[j].credit.toDouble())
                                    totalAmount = totalAmount!! + credit
                                }
                                if (accountLedgerReportList[j].debit.isNotEmpty()) {
                                    val debit = abs(accountLedgerReportList[j].debit.toDouble())
                                    totalAmount = totalAmount!! - debit
                                }
                            }
                            tv_closingBalance.text =
                                "${getString(R.string.lbl_closing_balance)} ${roundOffDecimal(totalAmount!!)}"
                            // With no transactions both balances are still shown, but a no-data
                            // alert replaces the list.
                            if (accountLedgerReportList.isNotEmpty())
                                setAccountLedgerAdapter()
                            else
                                AppAlert.show(view = ll_accountLedgerReportView, message = getString(R.string.lbl_no_data_found))
                        }
                        "Error" -> {
                            AppAlert.show(view = ll_accountLedgerReportView, message = getString(R.string.lbl_no_data_found))
                        }
                        "LoginError" -> {
                            // Cleared before navigating so the saved session is treated as logged
                            // out.
                            UserPref.userLogin = false
                            AppAlert.show(view = ll_accountLedgerReportView, message = getString(R.string.lbl_no_data_found))
                            // The combined flags start LoginActivity in a new task and clear the
                            // existing stack, so Back cannot return to this screen.
                            val intent = Intent(this@AccountLedgerReportActivity, LoginActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(intent)
                            finish()
                        }
                    }
                }
                // Passes the method name and the request text so the error helper can report which
                // call failed and with what input.
                onFailureCallback { call, throwable ->
                    errorMessage(applicationContext!!, ll_accountLedgerReportView, throwable!!, "getAccountLedgerReport", strReq)
                }
            })
    }

    fun setAccountLedgerAdapter() {
        val accountLedgerReportAdapter =
            AccountLedgerReportAdapter(this, accountLedgerReportList, object : AccountLedgerReportAdapter.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {

                }

            })
        // Lays the transactions out as a vertical list with a divider between rows.
        val mLayoutManager = LinearLayoutManager(this)
        rv_accountLedger.layoutManager = mLayoutManager
        rv_accountLedger.adapter = accountLedgerReportAdapter
        rv_accountLedger.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }
}

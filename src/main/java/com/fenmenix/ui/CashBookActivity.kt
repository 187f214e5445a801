/*
 * Loads and lists a cash book report for a date range and a child user. onCreate calls init, which
 * reads the dates and user id from the intent, converts both dates to the API format, and requests
 * the report only when there is internet. getCashBookReport builds the request from the logged-in
 * user in UserPref and shows a progress dialog until the call completes. On "Success" it fills
 * cashBookReportList and binds it through setCashBookAdapter. Other statuses show a no-data alert,
 * and "LoginError" also sends the user back to login.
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
import com.fenmenix.model.request.CashBookReportReq
import com.fenmenix.model.response.CashBookReportResp
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.IntentKey
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.adapter.CashBookReportAdapter
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.formatToApiDate
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.UserPref

import kotlinx.android.synthetic.main.activity_cash_book.*

import org.jetbrains.anko.intentFor

class CashBookActivity : AppCompatActivity() {

    var fromDate: String = ""
    var toDate: String = ""
    var childUserId: String = ""
    var cashBookReportList: ArrayList<CashBookReportResp.Data> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_book)
        init()
    }

    fun init() {

        image_back.setOnClickListener {
            onBackPressed()
        }
        img_logout.visibility = View.GONE

        tv_title.text = getString(R.string.activity_title_cash_book)

        // Without extras the fields keep their empty defaults, and those defaults are still passed
        // through formatToApiDate.
        if (intent.extras != null) {

            fromDate = intent.getStringExtra(IntentKey.FROM_DATE)
            toDate = intent.getStringExtra(IntentKey.TO_DATE)
            childUserId = intent.getStringExtra(IntentKey.REPORT_USER_ID)
        }

        fromDate = this formatToApiDate fromDate
        toDate = this formatToApiDate toDate

        Log.e("fromDate==>", fromDate)
        Log.e("toDate==>", toDate)

        // With no connection no request is sent, so the list stays empty and no adapter is set.
        if (isInternet()) getCashBookReport()
    }

    //get cash book report
    private fun getCashBookReport() {

        // Both the body map and the string come from the same fields. The string is used only for
        // failure reporting. The safe calls turn a missing login user into null fields.
        val requestReq = CashBookReportReq(UserPref.loginUser?.userId, "Android",
                UserPref.loginUser?.version, UserPref.loginUser?.androidToken, fromDate, toDate, UserPref.loginUser?.userType, childUserId).toRequestBodyMap()
        val requestString = CashBookReportReq(UserPref.loginUser?.userId, "Android",
                UserPref.loginUser?.version, UserPref.loginUser?.androidToken, fromDate, toDate, UserPref.loginUser?.userType, childUserId).toString()
        ProgressDialogUtility.show(this)
        ApiClient.service.getCashBookReport(requestReq).enqueue(RetrofitCallback {

            // Dismisses the dialog that is shown just before enqueue.
            this.onCompleted { _, _, _ ->
                ProgressDialogUtility.dismiss()
            }
            this.on200Ok { _, response ->


                when (response?.body()?.status) {
                    "Success" -> {

                        // The list is replaced on each success. Null entries in the response data
                        // are skipped.
                        cashBookReportList = arrayListOf()
                        cashBookReportList.clear()
                        response?.body()?.data?.forEach { if (it != null) cashBookReportList.add(it) }

                        // The adapter is set only when at least one entry remains after filtering.
                        // Otherwise the no-data alert is shown.
                        if (cashBookReportList.isNotEmpty()) {
                            setCashBookAdapter()
                        } else {
                            AppAlert.show(ll_cashBookReportView, getString(R.string.lbl_no_data_found))
                        }

                    }
                    "Error" -> {
                        AppAlert.show(ll_cashBookReportView, getString(R.string.lbl_no_data_found))
                    }
                    "LoginError" -> {
                        // Clears the stored login flag before leaving. The new-task and clear-task
                        // flags together start LoginActivity on a cleared task, and finish closes
                        // this screen.
                        UserPref.userLogin = false
                        AppAlert.show(ll_cashBookReportView, getString(R.string.lbl_no_data_found))
                        startActivity(intentFor<LoginActivity>().addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                        finish()
                    }

                }
            }
            // Tags the failure report with "getCashBookReport" and the request string.
            this.onFailureCallback { _, t -> errorMessage(this@CashBookActivity.applicationContext!!, ll_cashBookReportView, t!!, "getCashBookReport", requestString) }
        })

    }

    //set cashBook adapter
    fun setCashBookAdapter() {

        val layoutManager = LinearLayoutManager(this)
        rv_cashBook.layoutManager = layoutManager
        // The adapter receives the shared cashBookReportList and childUserId.
        rv_cashBook.adapter = CashBookReportAdapter(this, cashBookReportList, childUserId, object : CashBookReportAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {

            }

        })

        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        rv_cashBook.addItemDecoration(divider)
    }

}

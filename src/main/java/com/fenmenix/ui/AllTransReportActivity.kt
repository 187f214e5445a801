/*
 * Shows a filtered transaction report. It reads date, child user, operator and status filters from
 * the launching intent, converts the dates to API format and, when a connection is available,
 * posts one report request built from those filters plus the logged-in user's credentials. The
 * callback branches on the response's status string; on success it copies the non-null rows into
 * allTransReportList and binds them to the recycler view. Clicking a row passes its recharge id to
 * the receipt download helper.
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
import com.fenmenix.model.request.AllTransactionReportReq
import com.fenmenix.model.response.AllTransReportResp
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.IntentKey
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.downloadReceipt
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.formatToApiDate
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.adapter.AllTransReportAdapter
import com.fenmenix.utils.pref.UserPref
import kotlinx.android.synthetic.main.activity_all_trans_report.*

class AllTransReportActivity : AppCompatActivity() {
    // Filters start empty and keep that value when the activity is launched without extras; the
    // dates still go through formatToApiDate.
    var fromDate: String = ""
    var toDate: String = ""
    var childUserId: String = ""
    var operatorId: String = ""
    var transactionStatus: String = ""
    // Holds only the non-null rows from the latest successful response, and the adapter is given
    // this same list.
    var allTransReportList = arrayListOf<AllTransReportResp.Data>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_trans_report)
        init()
    }

    fun init() {

        image_back.setOnClickListener {
            onBackPressed()
        }
        img_logout.visibility = View.GONE
        tv_title.text = getString(R.string.activity_title_all_transaction_report)

        // When any extras exist, all five keys must be present, because each read uses !! and a
        // missing key throws.
        if (intent.extras != null) {
            fromDate = intent.getStringExtra(IntentKey.FROM_DATE)!!
            toDate = intent.getStringExtra(IntentKey.TO_DATE)!!
            childUserId = intent.getStringExtra(IntentKey.REPORT_USER_ID)!!
            operatorId = intent.getStringExtra(IntentKey.OPERATOR_ID)!!
            transactionStatus = intent.getStringExtra(IntentKey.TRANSACTION_STATUS)!!
        }

        // The dates arrive in the picker's display form and are rewritten in the format the report
        // endpoint expects before they are logged and sent.
        fromDate = this.formatToApiDate(fromDate)
        toDate = this.formatToApiDate(toDate)

        Log.e("fromDate==>", fromDate)
        Log.e("toDate==>", toDate)


        // With no connection, no request is made and the list stays empty; this method shows no
        // message in that case.
        if (this.isInternet()) {
            getAllTransReport()
        }

    }

    private fun getAllTransReport() {
        // The same fields build both the body map and the string below, so a change to one must be
        // copied to the other.
        val req = AllTransactionReportReq(
            recharge_by = UserPref.loginUser?.userId,
            device_type = "Android",
            version = UserPref.loginUser?.version,
            app_token = UserPref.loginUser?.androidToken,
            userId = childUserId,
            from_date = fromDate,
            to_date = toDate,
            operator = operatorId,
            status = transactionStatus
        ).toRequestBodyMap()
        // Text form of the request, passed along for error reporting
        val requestStr = AllTransactionReportReq(
            recharge_by = UserPref.loginUser?.userId,
            device_type = "Android",
            version = UserPref.loginUser?.version,
            app_token = UserPref.loginUser?.androidToken,
            userId = childUserId,
            from_date = fromDate,
            to_date = toDate,
            operator = operatorId,
            status = transactionStatus
        ).toString()
        // The dialog is shown before enqueueing and is dismissed in onCompleted.
        ProgressDialogUtility.show(this@AllTransReportActivity)
        ApiClient.service.getAllTransactionReport(req).enqueue(RetrofitCallback {
            onCompleted { _, _, _ ->
                ProgressDialogUtility.dismiss()
            }
            // Only three status strings are handled; any other status or a null body leaves the
            // screen unchanged.
            on200Ok { _, response ->
                when (response?.body()?.status) {
                    "Success" -> {
                        // A fresh list replaces the field, so an earlier adapter keeps its own
                        // list instance.
                        allTransReportList = ArrayList()
                        allTransReportList.clear()
                        response?.body()?.data?.forEach { report ->
                            report?.let { allTransReportList.add(it) }
                        }
                        if (allTransReportList.isNotEmpty()) {
                            setAllTransAdapter()
                        } else AppAlert.show(ll_allTransReportView, getString(R.string.lbl_no_data_found))
                    }
                    "Error" -> {
                        AppAlert.show(ll_allTransReportView, getString(R.string.lbl_no_data_found))
                    }
                    "LoginError" -> {
                        // Clearing the stored login flag here means the login screen does not
                        // treat the session as still valid.
                        UserPref.userLogin = false
                        AppAlert.show(ll_allTransReportView, getString(R.string.lbl_no_data_found))

                        // The clear-task and new-task flags empty the back stack, so Back from
                        // login cannot return to this report.
                        val intent = Intent(this@AllTransReportActivity, LoginActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                        startActivity(intent)
                        finish()
                    }
                }
            }
            // The method name and request text are passed so that the shared error helper can
            // report which call failed and with what input.
            onFailureCallback { _, t ->
                errorMessage(applicationContext!!, ll_allTransReportView, t!!, "getAllTransReport", requestStr)
            }
        })
    }

    private fun setAllTransAdapter() {
        rv_allTransaction.layoutManager = LinearLayoutManager(this@AllTransReportActivity)
        // The listener receives the row's recharge id rather than the row object, and that id
        // alone is sent to downloadReceipt.
        val adapter = AllTransReportAdapter(this, allTransReportList, object : AllTransReportAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int, rechargeId: String) {
                downloadReceipt(this@AllTransReportActivity, rechargeId, ll_allTransReportView)
            }
        })
        rv_allTransaction.adapter = adapter

        rv_allTransaction.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

}

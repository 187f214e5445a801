/*
 * Shows a bank book report for a date range. The range and a user id come from the launching
 * intent, and the dates are converted to API format. When there is a connection, a report request
 * is posted, built from the logged-in user's stored profile. The callback fills
 * bankBookReportList, and setBankBookAdapter shows it only when it is non-empty; otherwise a
 * no-data alert appears. init must set fromDate, toDate and childUserId before getBankBookReport
 * reads them.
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
import com.fenmenix.model.response.BankBookReportResp
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.IntentKey
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.adapter.BankBookReportAdapter
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.formatToApiDate
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.UserPref
import kotlinx.android.synthetic.main.activity_bank_book.*

class BankBookActivity : AppCompatActivity() {

    // Replaced by a new list on each "Success" response, and the adapter is built over that
    // instance.
    var bankBookReportList = ArrayList<BankBookReportResp.Data>()
    // These stay empty strings when the activity is started without extras.
    var fromDate="";var toDate="";var childUserId="";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bank_book)
        init()
    }

    fun init()
    {
        image_back.setOnClickListener {
            onBackPressed()
        }
        // The shared toolbar's logout icon is hidden on this screen.
        img_logout.visibility= View.GONE
        tv_title.text=getString(R.string.activity_title_bank_book)

        if(intent.extras!=null)
        {
            fromDate=intent.getStringExtra(IntentKey.FROM_DATE)
            toDate=intent.getStringExtra(IntentKey.TO_DATE)
            childUserId=intent.getStringExtra(IntentKey.REPORT_USER_ID)
        }

        // Both dates go through formatToApiDate whether or not extras were present, so the request
        // always carries the converted form.
        fromDate=this@BankBookActivity.formatToApiDate(fromDate)
        toDate=this@BankBookActivity.formatToApiDate(toDate)

        Log.e("fromDate==>",fromDate)
        Log.e("toDate==>",toDate)

        // Without a connection no request is made and nothing is shown, so the list stays empty.
        if(this@BankBookActivity.isInternet()) {
            getBankBookReport()
        }
    }

    // Sends the logged-in user's id, version, token and type with the date range and childUserId,
    // then shows the result according to the response status.
    private fun getBankBookReport() {
        val mReq = CashBookReportReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken,
            fromDate,
            toDate,
            UserPref.loginUser?.userType,
            childUserId
        )
        // The request is sent as a map of request bodies; reqStr below repeats the same fields as
        // text.
        val map = mReq.toRequestBodyMap()
        // Text form of the request, handed to the error reporting on failure
        val reqStr = CashBookReportReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken,
            fromDate,
            toDate,
            UserPref.loginUser?.userType,
            childUserId
        ).toString()
        // The dialog shown here is dismissed in onCompleted.
        ProgressDialogUtility.show(this)
        ApiClient.service.getBankBookReport(
            map
        ).enqueue(RetrofitCallback<BankBookReportResp> {
            onCompleted { _, _, _ ->
                ProgressDialogUtility.dismiss()
            }
            // Only "Success", "Error" and "LoginError" are handled; any other status or a null
            // body leaves the screen unchanged.
            on200Ok { _, result ->
                when (result?.body()?.status) {
                    "Success" -> {
                        bankBookReportList = ArrayList()
                        bankBookReportList.clear()
                        // Null entries are skipped, so a response holding only nulls counts as
                        // empty and gets the no-data alert.
                        result?.body()?.data?.forEach { item ->
                            if (item != null) {
                                bankBookReportList.add(item)
                            }
                        }
                        if (bankBookReportList.isNotEmpty()) {
                            setBankBookAdapter()
                        } else {
                            AppAlert.show(
                                view = ll_bankBookReportView,
                                message = getString(R.string.lbl_no_data_found)
                            )
                        }
                    }

                    "Error" -> {
                        AppAlert.show(
                            view = ll_bankBookReportView,
                            message = getString(R.string.lbl_no_data_found)
                        )
                    }

                    "LoginError" -> {
                        // The stored login flag is cleared before redirecting, so the user has to
                        // log in again.
                        UserPref.userLogin = false
                        AppAlert.show(
                            view = ll_bankBookReportView,
                            message = getString(R.string.lbl_no_data_found)
                        )
                        val intent = Intent(
                            this@BankBookActivity, LoginActivity::class.java
                        ).apply {
                            // These flags start LoginActivity in a fresh task, so back cannot
                            // return to this report.
                            flags =
                                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                        startActivity(intent)
                        this@BankBookActivity.finish()
                    }
                }
            }
            // On a network failure, errorMessage gets the root view, the method name and reqStr to
            // report the error.
            onFailureCallback { _, throwable ->
                errorMessage(
                    applicationContext,
                    ll_bankBookReportView,
                    throwable!!,
                    "getBankBookReport",
                    reqStr
                )
            }
        })
    }

    // Binds bankBookReportList to a vertical RecyclerView; the item click listener is empty, so
    // taps do nothing.
    fun setBankBookAdapter()
    {
        val linearLayoutManager = LinearLayoutManager(this)
        rv_bankBook.layoutManager = linearLayoutManager
        var bankBookReportAdapter=BankBookReportAdapter(this@BankBookActivity,bankBookReportList,
            object : BankBookReportAdapter.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                }
            })
        rv_bankBook.adapter=bankBookReportAdapter
        // Draws a vertical divider between the rows.
        rv_bankBook.addItemDecoration(DividerItemDecoration(this@BankBookActivity, DividerItemDecoration.VERTICAL))
    }
}

/*
 * Shows a margin report for a date range and operator. The range and operator come from the
 * launching intent, and the dates are converted to the API format. When a connection is available,
 * the report is requested with the logged-in user's details, after a progress dialog is shown. The
 * reply goes to a callback object that holds this activity and a string form of the request. That
 * callback fills childMarginReport and selfMarginReport and then calls the two adapter setters,
 * which bind the lists to their RecyclerViews.
 */
package com.fenmenix.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.request.MarginReportReq
import com.fenmenix.model.response.MarginReportResp
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.IntentKey
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.UserType
import com.fenmenix.utils.formatToApiDate
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.adapter.MarginChildReportAdapter
import com.fenmenix.utils.adapter.MarginSelfReportAdapter
import com.fenmenix.utils.pref.UserPref
import kotlinx.android.synthetic.main.activity_margin_report.*

class MarginReportActivity : AppCompatActivity() {

    // Stays empty when the intent has no extras, and is still passed through formatToApiDate in
    // that case.
    var fromDate: String = ""
    var toDate: String = ""
    var operatorId: String = ""

    // Public and reassignable because the response callback replaces and fills these lists before
    // the adapters are built from them.
    var childMarginReport = ArrayList<MarginReportResp.Message.Child>()
    var selfMarginReport = ArrayList<MarginReportResp.Message.Self>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_margin_report)
        init()
    }

    fun init() {

        image_back.setOnClickListener {
            onBackPressed()
        }

        img_logout.visibility = View.GONE
        tv_title.text = getString(R.string.activity_title_margin_report)

        if (intent.extras != null) {
            fromDate = intent.getStringExtra(IntentKey.FROM_DATE)
            toDate = intent.getStringExtra(IntentKey.TO_DATE)
            operatorId = intent.getStringExtra(IntentKey.OPERATOR_ID)
        }
        fromDate = this.formatToApiDate(fromDate)
        toDate = this.formatToApiDate(toDate)

        Log.e("fromDate==>", fromDate)
        Log.e("toDate==>", toDate)
        // Retailers have their child section hidden, but child data is still requested and bound.
        if (UserPref.loginUser?.userType == UserType.RETAILER) {
            ll_childTrans.visibility = View.GONE
        }
        // Without a connection no request is made and the screen stays empty, with no message
        // shown here.
        if (this.isInternet()) {
            getMarginReport()
        }


    }

    private fun getMarginReport() {
        val mHashMap = MarginReportReq(UserPref.loginUser?.userId,
                "Android", UserPref.loginUser?.version
                , UserPref.loginUser?.androidToken, fromDate,
                toDate, UserPref.loginUser?.userType, operatorId).toRequestBodyMap()

        // The same request is built again only for its toString form, which the callback keeps for
        // error reporting.
        val requestString = MarginReportReq(UserPref.loginUser?.userId,
                "Android", UserPref.loginUser?.version
                , UserPref.loginUser?.androidToken, fromDate,
                toDate, UserPref.loginUser?.userType, operatorId).toString()

        ProgressDialogUtility.show(this)
        ApiClient.service.getMarginReport(mHashMap).enqueue(
                RetrofitCallback(MarginReportActivityGetMarginReportClosure(this, requestString)))
    }

    fun setSelfMarginAdapter() {
        val mLayoutManager = LinearLayoutManager(this)
        rv_selfMargin.layoutManager = mLayoutManager
        // The adapter receives the list itself, so the list must be filled before this is called,
        // as the response callback does.
        val adapterSelfMargin = MarginSelfReportAdapter(this, selfMarginReport, MarginReportActivitySetSelfMarginAdapterMarginSelfReportAdapterClosure())
        rv_selfMargin.adapter = adapterSelfMargin
        rv_selfMargin.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }

    fun setChildMarginAdapter() {
        val mLayoutManager = LinearLayoutManager(this)
        rv_childMargin.layoutManager = mLayoutManager
        val adapterChildMargin = MarginChildReportAdapter(this, childMarginReport, MarginReportActivitySetChildMarginAdapterMarginChildReportAdapterClosure())
        rv_childMargin.adapter = adapterChildMargin
        rv_childMargin.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }
}

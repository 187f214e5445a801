/*
 * Shows the items of a single order, identified by an order number taken from the launching
 * intent. The list is fetched from the server when the screen opens and again on pull-to-refresh,
 * but only while a network connection is available. A "Success" reply with items rebuilds the list
 * through setAdapter, and an empty or "Error" reply shows an alert instead. A "LoginError" reply
 * clears the stored login flag and restarts at the login screen. The items, orderNo and the two
 * size fields are shared state: init sets them before the first request, and the response handler
 * and setAdapter read them.
 */
package com.fenmenix.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.request.OrderDetailReq
import com.fenmenix.model.response.OrderItems
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.INTENT_KEY
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.deviceWidth
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.getSquareHeight
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.adapter.OrderItemsAdapter
import com.fenmenix.utils.pref.UserPref
import kotlinx.android.synthetic.main.activity_order_detail.*

class OrderDetailActivity : AppCompatActivity(), View.OnClickListener {
    // Replaced with a fresh list on each successful response, then handed to a newly built
    // adapter.
    var items: ArrayList<OrderItems> = arrayListOf()
    // Stays empty unless the launching intent carries extras.
    var orderNo: String = ""
    // Computed once in init from screenWidth and passed to every adapter built afterwards.
    var imageHeight: Int = 0
    // Despite its name, this holds one fifth of the device width minus two margins, not the full
    // screen width.
    var screenWidth: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail)
        init()

    }

    fun init() {
        img_logout.visibility = View.INVISIBLE
        tv_title.text = getString(R.string.activity_title_order_detail)
        if (intent.extras != null) {
            orderNo = intent.getStringExtra(INTENT_KEY.OrderNo.toString())
        }
        // For example, a 1080-pixel-wide device gives 216 here; the next line then subtracts twice
        // the _8sdp dimension in pixels.
        screenWidth = this.deviceWidth() / 5
        screenWidth -= (resources.getDimension(R.dimen._8sdp) * 2).toInt()
        imageHeight = this.getSquareHeight(screenWidth)
        image_back.setOnClickListener(this)
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                swipeRefreshLayout.isRefreshing = true
                // With no connection the spinner is turned off again at once and no request is
                // sent.
                if (this@OrderDetailActivity.isInternet())
                    getOrderItems()
                else swipeRefreshLayout.isRefreshing = false
            }

        })
        // Offline at launch, nothing is fetched and the list stays empty until a refresh succeeds.
        if (this.isInternet())
            getOrderItems()
    }

    // Builds a new layout manager and adapter on every call instead of updating an existing
    // adapter, so it must run after items holds the new data.
    fun setAdapter() {
        val mLayoutManager = LinearLayoutManager(this)
        rv_orderItems!!.layoutManager = mLayoutManager
        val mAdapter = OrderItemsAdapter(this, items, imageHeight, screenWidth, object : OrderItemsAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Item clicks are not handled on this screen
            }

        })
        rv_orderItems!!.adapter = mAdapter
    }

    private fun getOrderItems() {

        val userId = UserPref.loginUser?.userId
        val deviceId = "Android"
        val appVersion = UserPref.loginUser?.version
        val token = UserPref.loginUser?.androidToken

        // The same request fields are sent as a multipart-style map, while the string form below
        // only feeds the error report.
        var map = OrderDetailReq(
            userId,
            deviceId,
            appVersion,
            token,
            orderNo
        ).toRequestBodyMap()

        // Readable form of the request, passed along for error reporting
        var request = OrderDetailReq(
            userId,
            deviceId,
            appVersion,
            token,
            orderNo
        ).toString()
        // The blocking dialog appears only when the refresh layout is not visible on screen.
        if (!swipeRefreshLayout.isShown)
            ProgressDialogUtility.show(this)

        ApiClient.service.getOrderDetails(map).enqueue(RetrofitCallback {
            onFailureCallback { _, t ->
                errorMessage(applicationContext!!, ll_orderDetailView, t!!, "getOrderItems", request)
            }
            // Clears both the dialog and the refresh spinner, whichever one was started for this
            // request.
            onCompleted { call, response, throwable ->
                ProgressDialogUtility.dismiss()
                swipeRefreshLayout.isRefreshing = false
            }
            on200Ok { _, response ->
                when (response?.body()?.status) {
                    "Success" -> {
                        swipeRefreshLayout.isRefreshing = false
                        items.clear()
                        items = arrayListOf()
                        // Null entries from the server are dropped, so the adapter never receives
                        // a null item.
                        response?.body()?.orderItems?.let { items.addAll(it.filterNotNull()) }

                        // An empty result leaves the previous adapter in place and only shows a
                        // no-data alert.
                        if (items.isNotEmpty()) {
                            setAdapter()
                        } else {
                            AppAlert.show(
                                ll_orderDetailView,
                                getString(R.string.lbl_no_data_found)
                            )
                        }
                    }
                    "Error" -> {

                        AppAlert.show(
                            ll_orderDetailView,
                            response?.body()?.message
                        )

                    }
                    "LoginError" -> {
                        UserPref.userLogin = false
                        // These flags start login in a new, cleared task, so Back cannot return to
                        // this screen after the session error.
                        var intent = Intent(this@OrderDetailActivity, LoginActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                    Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                        }
                        startActivity(intent)
                        finish()
                    }

                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            // Back Button
            R.id.image_back -> onBackPressed()

        }
    }

}

/*
 * Shows the logged-in user's margins in a collapsible list. On create it wires the click handlers
 * and, if a connection is available, requests the margins from the API while a progress dialog is
 * shown. On a Success response the non-null entries go into items, and one adapter is built and
 * shared by two RecyclerViews. An empty result or an Error status shows an alert, while a
 * LoginError status clears the login flag and restarts at the login screen. The margin and
 * surcharge buttons then switch between the two lists, so at most one is visible at a time.
 */
package com.fenmenix.ui

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.request.ProductReq
import com.fenmenix.model.response.MyMargins
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.adapter.MarginSurchargeAdapter
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.UserPref

import kotlinx.android.synthetic.main.activity_margin_surcharge.*

import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop

class MarginSurchargeActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * A Success response replaces this with a new list, and the adapter receives this reference,
     * so it must be filled before setAdapter runs.
     */
    var items = ArrayList<MyMargins>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_margin_surcharge)
        init()

    }

    fun init() {

        tv_title.text = getString(R.string.activity_title_my_margins)
        img_logout.visibility = View.GONE
        // The down arrow matches the margin list starting collapsed; onClick switches it to the up
        // arrow when the list opens.
        iv_marginArrow.setBackgroundResource(R.drawable.ic_down_arrow)
        image_back.setOnClickListener(this)

        btn_margin.setOnClickListener(this)
        btn_surcharge.setOnClickListener(this)

        // With no connection no request is sent, so both lists stay empty and no message is shown.
        if (this.isInternet()) {
            getMyMarginsList()
        }
    }

    private fun getMyMarginsList() {

        // The same request is built twice: once as the map sent with the call, and once as text
        // that is passed to errorMessage only if the call fails.
        val hashMap = ProductReq(userId = UserPref.loginUser?.userId, deviceName = "Android", version = UserPref.loginUser?.version,
                androidToken = UserPref.loginUser?.androidToken).toRequestBodyMap()

        val requestString = ProductReq(userId = UserPref.loginUser?.userId, deviceName = "Android", version = UserPref.loginUser?.version,
                androidToken = UserPref.loginUser?.androidToken).toString()

        ProgressDialogUtility.show(this)
        ApiClient.service.getMyMargins(params = hashMap).enqueue(
                RetrofitCallback {

                    // Dismisses the dialog shown just before enqueue.
                    onCompleted { call, response, throwable ->
                        ProgressDialogUtility.dismiss()
                    }

                    // Any status other than Success, Error or LoginError leaves the screen
                    // unchanged.
                    on200Ok { call, resp ->

                        when (resp?.body()?.status) {
                            "Success" -> {
                                items = ArrayList()
                                items.clear()
                                // Null entries are skipped, so items holds only real margins; a
                                // null data list ends in the no-data alert below.
                                if (resp != null && resp.body() != null && resp.body()?.data != null) {
                                    for (margin in resp.body()?.data!!) {
                                        if (margin != null) {
                                            items.add(margin)
                                        }
                                    }
                                }

                                if (!items.isNullOrEmpty()) {
                                    setAdapter()
                                } else {
                                    AppAlert.show(ll_marginSurchargeView, getString(R.string.lbl_no_data_found))
                                }
                            }
                            "Error" -> {
                                AppAlert.show(ll_marginSurchargeView, resp?.body()?.message)
                            }
                            "LoginError" -> {
                                UserPref.userLogin = false
                                AppAlert.show(ll_marginSurchargeView, resp?.body()?.message)
                                // These flags clear the task's back stack, so the user cannot go
                                // back to this screen after being logged out.
                                startActivity(intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask())
                                finish()
                            }
                        }
                    }
                    onFailureCallback { call, t ->
                        errorMessage(applicationContext!!, ll_marginSurchargeView, t!!, "getMyMarginsList", requestString)
                    }
                }
        )
    }

    internal fun setAdapter() {
        rv_margin.layoutManager = LinearLayoutManager(this)

        // The click listener is empty, so tapping a row does nothing.
        rv_margin.adapter = MarginSurchargeAdapter(this@MarginSurchargeActivity, items, object : MarginSurchargeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {

            }
        })

        rv_margin.addItemDecoration(DividerItemDecoration(this@MarginSurchargeActivity, DividerItemDecoration.VERTICAL))
        rv_surcharge.layoutManager = LinearLayoutManager(this)
        // Both lists share one adapter over items, so the surcharge list shows the same rows as
        // the margin list, without the divider.
        rv_surcharge.adapter = rv_margin.adapter


    }


    override fun onClick(view: View?) {
        when (view?.id) {

            // Toggles the margin list and its arrow icon, then always hides the surcharge list.
            R.id.btn_margin -> {

                if (rv_margin.visibility == View.VISIBLE) {
                    rv_margin.visibility = View.GONE
                    iv_marginArrow.setBackgroundResource(R.drawable.ic_down_arrow)
                } else {
                    rv_margin.visibility = View.VISIBLE
                    iv_marginArrow.setBackgroundResource(R.drawable.ic_up_arrow)
                }

                rv_surcharge.visibility = View.GONE
            }

            R.id.btn_surcharge -> {

                // The margin list is hidden first, so opening the surcharge list never leaves both
                // lists shown.
                rv_margin.visibility = View.GONE

                if (rv_surcharge.visibility == View.VISIBLE) {
                    rv_surcharge.visibility = View.GONE
                } else {
                    rv_surcharge.visibility = View.VISIBLE
                }

            }

            R.id.image_back -> {
                // The back icon behaves like the system back button.
                onBackPressed()
            }
        }
    }


}

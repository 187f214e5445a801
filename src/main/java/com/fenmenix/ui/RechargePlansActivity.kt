/*
 * Shows the recharge plans the server returns for a circle, operator and number passed in by the
 * launching intent, and returns the tapped plan's amount to the caller as an activity result.
 * onCreate calls init, which reads the extras and, when a connection is available, calls
 * getRechargePlan. Its success callback fills items and only then calls setAdapter, so the list
 * and the click handler both read the same items list. A "LoginError" status clears the login flag
 * and sends the user to the login screen instead.
 */
package com.fenmenix.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.request.RechargePlanReq
import com.fenmenix.model.response.RechargePlans
import com.fenmenix.model.response.RechargePlansResp
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.INTENT_KEY
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.adapter.RechargePlanAdapter
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.UserPref
import kotlinx.android.synthetic.main.activity_recharge_plans.*
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop

class RechargePlansActivity : AppCompatActivity() {

    /**
     * These start empty and keep that value when the intent has no extras; they go into the
     * request as they are.
     */
    var circleId = ""
    var operatorId = ""
    var number = ""
    var items = ArrayList<RechargePlans>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recharge_plans)
        init()
    }

    fun init() {
        image_back.setOnClickListener {
            onBackPressed()
        }
        img_logout.visibility = View.GONE
        tv_title.text = getString(R.string.activity_title_select_plan)

        if (intent.extras != null) {
            circleId = intent.getStringExtra(INTENT_KEY.CircleId.toString())
            operatorId = intent.getStringExtra(INTENT_KEY.OperatorId.toString())
            number = intent.getStringExtra(INTENT_KEY.Number.toString())
        }

        // With no connection nothing is requested, so the screen stays empty and no message is
        // shown.
        if (isInternet())
            getRechargePlan()
    }

    private fun getRechargePlan() {
        val map = RechargePlanReq(
            UserPref.loginUser?.androidToken, "Android",
            UserPref.loginUser?.version, UserPref.loginUser?.userId, circleId,
            number, operatorId
        ).toRequestBodyMap()

        // This builds a second request from the same values, used only as text handed to
        // errorMessage when the call fails.
        val requestString = RechargePlanReq(
            UserPref.loginUser?.androidToken, "Android",
            UserPref.loginUser?.version, UserPref.loginUser?.userId, circleId,
            number, operatorId
        ).toString()

        ProgressDialogUtility.show(this)

        val call = ApiClient.service.getRechargePlans(map)

        call.enqueue(RetrofitCallback<RechargePlansResp> {
            // Dismisses the progress dialog shown just before the call is enqueued.
            onCompleted { _, _, _ ->
                ProgressDialogUtility.dismiss()
            }

            // The code acts only on the statuses Success, Error and LoginError; any other status,
            // or a null body, changes nothing here.
            on200Ok { _, response ->
                when (response?.body()?.status) {
                    "Success" -> {
                        // Clearing first keeps plans from an earlier response from piling up, and
                        // null entries in data are skipped.
                        items.clear()
                        response?.body()?.data?.forEach {
                            it?.let { items.add(it) }
                        }
                        // An empty or missing data list shows the no-plans alert instead of an
                        // empty list.
                        if (items.isNotEmpty())
                            setAdapter()
                        else {
                            AppAlert.show(
                                ll_rechargePlansView,
                                getString(R.string.msg_no_plan_available)
                            )
                        }

                    }
                    "Error" -> {
                        AppAlert.show(ll_rechargePlansView, response?.body()?.message)
                    }
                    "LoginError" -> {
                        // This clears the saved login flag and opens the login screen in a cleared
                        // task, then finishes this screen.
                        UserPref.userLogin = false
                        startActivity(
                            intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask()
                        )
                        finish()
                    }
                }
            }
            onFailureCallback { _, t ->
                errorMessage(applicationContext!!, ll_rechargePlansView, t!!, "getRechargePlan", requestString)
            }
        })
    }

    /**
     * Binds items to rv_plans; because the adapter gets this same list, a click position indexes
     * straight into items.
     */
    fun setAdapter() {
        val mLayoutManager = LinearLayoutManager(this)
        rv_plans.layoutManager = mLayoutManager
        val adapter = RechargePlanAdapter(this, items, object : RechargePlanAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Only clicks on the view with id ll_rechargePlans choose a plan: that plan's rs
                // goes back under the Amount key with RESULT_OK, and the screen closes.
                when (view.id) {
                    R.id.ll_rechargePlans -> {
                        run {
                            val intent = Intent()
                            intent.putExtra(INTENT_KEY.Amount.toString(), items[position].rs)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                }
            }
        })
        rv_plans.adapter = adapter
        rv_plans.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }
}

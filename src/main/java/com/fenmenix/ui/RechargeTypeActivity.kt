/*
 * Shows a two-column grid of recharge and service menu entries and keeps a scrolling alert banner
 * fresh from the server. onCreate binds the layout and fills the grid. When online, it also
 * fetches the alert text and the circle list. getOperators sends the same kind of request to the
 * operators endpoint. Each request sends a CommonReq built from the logged-in user in UserPref,
 * converted to a request-body map. While the activity is resumed, a Handler asks for the alert
 * again every ten seconds, and onPause removes that runnable so no refresh runs while the screen
 * is hidden.
 */
package com.fenmenix.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.github.nitrico.lastadapter.LastAdapter
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.BR
import com.fenmenix.R
import com.fenmenix.databinding.ActivityRechargeTypeBinding
import com.fenmenix.databinding.RowMenuItemsBinding
import com.fenmenix.model.AppMenu
import com.fenmenix.model.request.CommonReq
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.GridDividerDecoration
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.UserPref

import org.jetbrains.anko.intentFor

class RechargeTypeActivity : AppCompatActivity() {

    /**
     * Assigned first thing in onCreate; every listener and response handler reads it, so none may
     * run before that assignment.
     */
    internal lateinit var mBinding: ActivityRechargeTypeBinding

    override fun onResume() {
        super.onResume()
        // Only the first run is posted here; after that the runnable reschedules itself, so a
        // resume starts one chain, which onPause stops.
        updateWidgetHandler.postDelayed(updateWidgetRunnable, UPDATE_INTERVAL)
    }

    override fun onPause() {
        super.onPause()
        // Removing the pending run breaks the self-rescheduling chain; without it alerts would
        // keep being fetched while the activity is not in the foreground.
        updateWidgetHandler.removeCallbacks(updateWidgetRunnable)
    }

    /**
     * Milliseconds, so 10000 gives a ten-second alert refresh period.
     */
    private val UPDATE_INTERVAL: Long = 10000
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity,
     * normally the main thread, so its runs may update views.
     */
    private val updateWidgetHandler = Handler()
    /**
     * Lazy so the lambda can refer to updateWidgetRunnable itself when rescheduling. When offline,
     * the fetch is skipped but the next run is still scheduled, so refreshing resumes once
     * connectivity returns.
     */
    internal val updateWidgetRunnable: Runnable by lazy { Runnable {
        if (isInternet()) {
            getAlertMessage()
        }
        updateWidgetHandler.postDelayed(updateWidgetRunnable, UPDATE_INTERVAL)
    } }

    override fun onDestroy() {
        super.onDestroy()
        updateWidgetHandler.removeCallbacks(updateWidgetRunnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_type)
        mBinding.toolbar.tvTitle.text = getString(R.string.recharge_type)

        // The grid is built whatever the connectivity; only the network calls are skipped when
        // offline.
        setMenuAdapter()
        if (isInternet()) {
            getAlertMessage()
            // Both requests are enqueued together and may complete in either order; only
            // getCircles shows a progress dialog.
            getCircles()
        }
        mBinding.toolbar.imageBack.setOnClickListener { onBackPressed() }
        mBinding.toolbar.imgLogout.setOnClickListener(RechargeTypeActivityOnCreateClosure2(this))
    }

    private fun setMenuAdapter() {

        // Ids skip values (1 to 5, then 7, 9, 10) while list positions run 0 to 7, so an entry's
        // id cannot be derived from its position.
        val rechargeMenuList = ArrayList<AppMenu>()
        rechargeMenuList.add(0, AppMenu(1, "Mobile Recharges", R.drawable.ic_mobile_recharge))
        rechargeMenuList.add(1, AppMenu(2, "DTH Recharges", R.drawable.ic_dth))
        rechargeMenuList.add(2, AppMenu(3, "Land line Recharge", R.drawable.ic_landline))
        rechargeMenuList.add(3, AppMenu(4, "Postpaid Recharges", R.drawable.ic_postpaid))
        rechargeMenuList.add(4, AppMenu(5, getString(R.string.recharge_data_card), R.drawable.ic_data_card))
        rechargeMenuList.add(5, AppMenu(7, getString(R.string.activity_title_electricity_bill), R.drawable.ic_electricity_bill))
        rechargeMenuList.add(6, AppMenu(9, "AEPS", R.drawable.aeps))
        rechargeMenuList.add(7, AppMenu(10, "DMT", R.drawable.dmt))

        // With a span of 2, the eight entries fill four rows.
        val layoutManager = GridLayoutManager(this, 2)
        mBinding.rvRechargeType.layoutManager = layoutManager
        LastAdapter(rechargeMenuList, BR.item)
                .map<AppMenu, RowMenuItemsBinding>(R.layout.row_menu_items, null, RechargeTypeActivitySetMenuAdapterClosure(this))
                .into(mBinding.rvRechargeType)
        // The trailing 2 is the column count for the dividers; keep it equal to the layout
        // manager's span above.
        mBinding.rvRechargeType.addItemDecoration(GridDividerDecoration(this, ContextCompat.getDrawable(this, R.drawable.divider_dashboard), 2))
    }

    private fun getCircles() {

        val circleReq = CommonReq(
                UserPref.loginUser?.userId,
                "Android",
                UserPref.loginUser?.version,
                UserPref.loginUser?.androidToken
        )

        val hashMap = circleReq.toRequestBodyMap()

        // Request string handed to the callback for error reporting
        val requestString = CommonReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken
        ).toString()

        // Shown before the call is enqueued; closing it is left to the callback.
        ProgressDialogUtility.show(this)
        ApiClient.service.getCircles(hashMap)
                .enqueue(RetrofitCallback(RechargeTypeActivityGetCirclesClosure(this, requestString)))
    }

    /**
     * Builds the same request as getCircles but calls the operators endpoint, with its own
     * callback and the same progress dialog.
     */
    internal fun getOperators() {

        val operatorReq = CommonReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken
        )

        val hashMap = operatorReq.toRequestBodyMap()

        // Request string handed to the callback for error reporting
        val requestString = CommonReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken
        ).toString()

        ProgressDialogUtility.show(this)
        ApiClient.service.getOperators(hashMap)
                .enqueue(RetrofitCallback(RechargeTypeActivityGetOperatorsClosure(this, requestString)))
    }

    private fun getAlertMessage() {

        val alertReq = CommonReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken
        )

        val hashMap = alertReq.toRequestBodyMap()

        // Request string handed to the failure handler for error reporting
        val requestString = CommonReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken
        ).toString()

        // No progress dialog here, since this call also runs every ten seconds from the refresh
        // runnable.
        ApiClient.service.getAlertMessage(hashMap)
                .enqueue(RetrofitCallback {

                    onCompleted { _, _, _ ->
                    }

                    on200Ok { _, response ->

                        when (response?.body()?.status) {
                            "Success" -> {
                                // FROM_HTML_MODE_LEGACY exists only from API 24 (N); older
                                // releases use the one-argument form.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    findViewById<TextView>(R.id.tvAlert).text = Html.fromHtml(response.body()?.message, Html.FROM_HTML_MODE_LEGACY)
                                } else {
                                    findViewById<TextView>(R.id.tvAlert).text = Html.fromHtml(response.body()?.message)
                                }
                                // A TextView set to marquee in its layout scrolls only while
                                // selected, so this starts the banner moving.
                                findViewById<TextView>(R.id.tvAlert).isSelected = true
                            }

                            "Error" -> AppAlert.show(mBinding.root, response?.body()?.message)

                            "LoginError" -> {
                                // Cleared before navigating so the stored session no longer counts
                                // as logged in.
                                UserPref.userLogin = false
                                AppAlert.show(mBinding.root, response?.body()?.message)
                                // NEW_TASK together with CLEAR_TASK starts LoginActivity in a
                                // fresh task with the existing back stack removed, so Back cannot
                                // return here.
                                startActivity(intentFor<LoginActivity>().apply {
                                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                })
                                finish()
                            }
                        }
                    }

                    // Network or conversion failures are passed on with the method name and
                    // request text so errorMessage can report them.
                    onFailureCallback { _, throwable ->
                        errorMessage(applicationContext!!, mBinding.root, throwable!!, "getAlertMessage", requestString)
                    }
                })
    }

}

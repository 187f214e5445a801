/*
 * Shows a two-column grid of bill-payment categories fetched from the server, and opens
 * BillPaymentActivity for the chosen category. onCreate binds the layout and calls getBbpsCategory
 * only when isInternet reports a connection. That request's "Success" branch fills
 * bbpsCategoryItems and only then calls setMenuAdapter, so the grid is built after the data
 * arrives. A "LoginError" status and a confirmed toolbar logout both start LoginActivity in a
 * cleared task and finish this screen.
 */
package com.fenmenix.ui

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.databinding.ActivityBbpsCategoryBinding
import com.fenmenix.model.request.CommonReq
import com.fenmenix.model.response.BbpsCategoryResp
import com.fenmenix.model.response.BbpsCcategoryItem
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.GridDividerDecoration
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.adapter.BbpsCategoryListAdapter
import com.fenmenix.utils.pref.UserPref

import org.jetbrains.anko.alert
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop
import org.jetbrains.anko.startActivity

class BillPayCategoryActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any click listener or network callback can read it.
     */
    internal lateinit var mBinding: ActivityBbpsCategoryBinding

    /**
     * Filled only by a "Success" response. The click handler indexes this same list, so adapter
     * positions map directly to items.
     */
    private var bbpsCategoryItems: ArrayList<BbpsCcategoryItem> = ArrayList()
    private var bbpsCategoryListAdapter: BbpsCategoryListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bbps_category)
        mBinding.toolbar.tvTitle.text = getString(R.string.bbps)

        // With no connection, no request is made and the grid stays empty.
        if (this.isInternet()) {
            getBbpsCategory()
        }

        mBinding.toolbar.imageBack.setOnClickListener {
            onBackPressed()
        }

        mBinding.toolbar.imgLogout.setOnClickListener {
            alert {
                title = "Sample Wallet"
                message = "Do you want to logout?"
                positiveButton("Yes") {
                    // With clearTask and newTask together, LoginActivity becomes the only activity
                    // in a fresh task, so Back cannot return here.
                    startActivity(
                        intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask()
                    )
                    finish()
                }
                negativeButton("No") {
                    it.dismiss()
                }
            }.show()
        }
    }

    internal fun setMenuAdapter() {
        // The span count of 2 matches the 2 given to GridDividerDecoration below.
        val mLayoutManager = GridLayoutManager(this, 2)
        mBinding.rvRechargeType.layoutManager = mLayoutManager
        bbpsCategoryListAdapter = BbpsCategoryListAdapter(applicationContext,
                bbpsCategoryItems, object : BbpsCategoryListAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val bbpsCategoryItem = bbpsCategoryItems[position]
                // The category id and name travel as the "key" and "name" extras.
                startActivity<BillPaymentActivity>("key" to bbpsCategoryItem.id, "name" to bbpsCategoryItem.name)
            }
        })
        mBinding.rvRechargeType.adapter = bbpsCategoryListAdapter
        // Each call adds another decoration. This is reached once for each successful response.
        mBinding.rvRechargeType.addItemDecoration(GridDividerDecoration(this,
                ContextCompat.getDrawable(this, R.drawable.divider_dashboard), 2))
    }

    /**
     * Get BBPS Category
     */
    private fun getBbpsCategory() {
        // The dialog opened here is dismissed in the onCompleted handler of the request callback.
        ProgressDialogUtility.show(this)

        val getBbpsCategoryReq = CommonReq(
                UserPref.loginUser?.userId,
                "Android",
                UserPref.loginUser?.version,
                UserPref.loginUser?.androidToken)
        // The request text is captured before the call so the failure handler can report what was
        // sent.
        val getBbpsCategoryReqString = getBbpsCategoryReq.toString()

        val getBbpsCategoryCall = ApiClient.service.getBbpCategory(getBbpsCategoryReq.toRequestBodyMap())
        getBbpsCategoryCall.enqueue(RetrofitCallback<BbpsCategoryResp> {
            onCompleted { call, response, t ->
                ProgressDialogUtility.dismiss()
            }
            on200Ok { call, response ->
                when (response?.body()?.status) {
                    "Success" -> {
                        val data = response?.body()?.data
                        bbpsCategoryItems.addAll(data?.categories!!)
                        setMenuAdapter()
                    }
                    "Error" -> {
                        AppAlert.show(mBinding.root, response.body()?.message)
                    }

                    "LoginError" -> {
                        // The saved login flag is cleared before redirecting, so the user is
                        // treated as logged out.
                        UserPref.userLogin = false
                        AppAlert.show(mBinding.root, response.body()?.message)
                        startActivity(intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask())
                        finish()
                    }
                }
            }
            // For a transport or parsing failure, the throwable and the saved request text go to
            // errorMessage under the "getAlertMessage" tag.
            onFailureCallback { call, t ->
                errorMessage(applicationContext!!, mBinding.root, t!!, "getAlertMessage", getBbpsCategoryReqString)
            }
        })
    }
}

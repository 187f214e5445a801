/*
 * Shows recharge records in a RecyclerView, taken either from a list passed in the launching
 * intent or from the transaction service. onCreate picks the source: a true "fromSearch" extra
 * binds the parcelable "list" extra with the search-row layout. Otherwise, with a connection,
 * getTransactionHistory requests records between fromDate and toDate, and without one the screen
 * closes. The network path shows a progress dialog, drops null entries, reverses the order and
 * binds the result with the transaction-row layout. Both logout and a "LoginError" reply start
 * LoginActivity in a cleared task.
 */
package com.fenmenix.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.BR
import com.fenmenix.R
import com.fenmenix.databinding.ActivityRechargeHistoryBinding
import com.fenmenix.databinding.RowCustomSearchResultBinding
import com.fenmenix.databinding.RowTransactionViewBinding
import com.fenmenix.model.request.AllTransactionReportReq
import com.fenmenix.model.response.RechargeData
import com.fenmenix.model.response.SearchRechargeData
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.MyToast
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.getCalculatedDate
import com.fenmenix.utils.getCurrentDate
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.alert
import org.jetbrains.anko.intentFor

class RechargeHistoryActivity : AppCompatActivity() {

    internal lateinit var mBinding: ActivityRechargeHistoryBinding

    /**
     * Set in onCreate and sent as the date bounds of the transaction request; on the search path
     * they are set but never read.
     */
    private var toDate: String = ""
    private var fromDate: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_history)
        mBinding.toolbar.tvTitle.text = getString(R.string.recent_recharges)

        // Both dates are set before the branch below, so getTransactionHistory can read them when
        // it builds its request.
        toDate = getCurrentDate()
        Log.e("Today's date==>", toDate)
        fromDate = getCalculatedDate(-3).toString()
        Log.e("From date==>", fromDate)

        // The search path skips the connectivity check, and the !! throws if the "list" extra is
        // absent.
        if (intent.getBooleanExtra("fromSearch", false))
            setSearchAdapter(intent.getParcelableArrayListExtra<SearchRechargeData>("list")!!)
        else if (isInternet())
            getTransactionHistory()
        else
            finish()

        mBinding.toolbar.imageBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.toolbar.imgLogout.setOnClickListener {
            alert {
                title = "Demo Topup"
                message = "Do you want to logout?"

                positiveButton("Yes") {
                    val loginIntent = intentFor<LoginActivity>()
                    // NEW_TASK together with CLEAR_TASK clears the current task, so LoginActivity
                    // ends up as its only activity and Back cannot return here.
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(loginIntent)
                    finish()
                }
                negativeButton("No") {
                    it.dismiss()
                }
            }.show()
        }
    }

    /**
     * Hands the row Type to RechargeHistoryActivitySetSearchAdapterClosure before mapping, then
     * LastAdapter binds each item to the row's BR.item variable and attaches itself to
     * rvRechargeHistory.
     */
    private fun setSearchAdapter(list: ArrayList<SearchRechargeData>) {
        val type = Type<RowCustomSearchResultBinding>(R.layout.row_custom_search_result, null)
        RechargeHistoryActivitySetSearchAdapterClosure(this).invoke(type)
        LastAdapter(list, BR.item)
            .map(SearchRechargeData::class.java, type)
            .into(mBinding.rvRechargeHistory)
    }

    private fun getTransactionHistory() {

        // User fields come from UserPref.loginUser and are null when no user is stored; the
        // platform string, the date range and two empty strings fill the remaining positions.
        val req = AllTransactionReportReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken,
            UserPref.loginUser?.originalUserId,
            fromDate,
            toDate,
            "",
            ""
        )

        val map = req.toRequestBodyMap()
        // Kept only to be passed to errorMessage if the call fails.
        val strRequest = req.toString()

        ProgressDialogUtility.show(this)
        ApiClient.service.getTransactions(map).enqueue(RetrofitCallback {
            // Any status other than the three handled, or a missing body, leaves the screen
            // unchanged apart from closing the dialog in onCompleted.
            on200Ok { _, response ->

                when (response?.body()?.status) {
                    "Success" -> {
                        // Null entries are skipped, and reverse flips the server's order, so
                        // records [a, b, c] are shown as [c, b, a].
                        val list = ArrayList<RechargeData>()
                        response?.body()?.data?.forEach {
                            if (it != null)
                                list.add(it)
                        }

                        if (list.isNotEmpty()) {
                            list.reverse()
                            setAdapter(list)
                        } else {
                            // An empty result closes the screen instead of showing an empty list.
                            MyToast.show(mBinding.root, "No Recharge History Found")
                            finish()
                        }
                    }
                    "Error" -> AppAlert.show(mBinding.root, response?.body()?.message)
                    "LoginError" -> {
                        // The stored login flag is cleared before the login screen is started.
                        UserPref.userLogin = false
                        AppAlert.show(mBinding.root, response?.body()?.message)
                        val loginIntent = intentFor<LoginActivity>()
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(loginIntent)
                        finish()
                    }
                }
            }
            onFailureCallback { _, t ->
                errorMessage(applicationContext!!, mBinding.root, t!!, "getTransactionHistory", strRequest)
            }
            // Closes the dialog that was opened just before enqueue.
            onCompleted { _, _, _ ->
                ProgressDialogUtility.dismiss()
            }
        })
    }

    /**
     * Uses the same binding steps as setAdapter's search counterpart, but with the transaction-row
     * layout and its own closure for RechargeData items.
     */
    internal fun setAdapter(list: ArrayList<RechargeData>) {
        val type = Type<RowTransactionViewBinding>(R.layout.row_transaction_view, null)
        RechargeHistoryActivitySetAdapterClosure(this).invoke(type)
        LastAdapter(list, BR.item)
            .map(RechargeData::class.java, type)
            .into(mBinding.rvRechargeHistory)
    }
}

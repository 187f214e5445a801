/*
 * Handles a margin report response according to its status field. On "Success" it refills the
 * activity's two lists. It then shows a no-data alert when both lists are empty, or else binds
 * both RecyclerViews and writes the self, child and grand totals into the summary views. "Error"
 * shows the no-data alert, and "LoginError" clears the login flag and restarts at LoginActivity in
 * a fresh task. Any other status, or a missing body, leaves the screen unchanged.
 */
package com.fenmenix.ui

import android.content.Intent
import com.fenmenix.R
import com.fenmenix.model.response.MarginReportResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.pref.UserPref
import com.fenmenix.utils.roundOffDecimal
import kotlinx.android.synthetic.main.activity_margin_report.*
import retrofit2.Call
import retrofit2.Response

internal class MarginReportActivityGetMarginReportClosure1x2(private val closure: MarginReportActivityGetMarginReportClosure) : (Call<MarginReportResp>, Response<MarginReportResp>?) -> Unit {
    override fun invoke(call: Call<MarginReportResp>, response: Response<MarginReportResp>?) {
        val activity = closure.activity
        val status = response?.body()?.status
        when (status) {
            "Success" -> {
                // Fresh lists are assigned so entries from an earlier response are not appended
                // to, and the adapters then get these new instances.
                activity.childMarginReport = ArrayList()
                activity.selfMarginReport = ArrayList()
                activity.childMarginReport.clear()
                activity.selfMarginReport.clear()
                if (response?.body()?.message?.child!!.isEmpty() && response.body()?.message?.self!!.isEmpty()) {
                    AppAlert.show(activity.ll_marginReportView, activity.getString(R.string.lbl_no_data_found))
                } else {
                    // Null entries in the reply are skipped, so the adapters only see non-null
                    // rows.
                    response.body()?.message?.child?.forEach {
                        it?.let { activity.childMarginReport.add(it) }
                    }
                    response.body()?.message?.self?.forEach {
                        it?.let { activity.selfMarginReport.add(it) }
                    }
                    // Called only after both lists are filled, since each adapter takes the list
                    // as it stands.
                    activity.setSelfMarginAdapter()
                    activity.setChildMarginAdapter()
                    // Purchase amount is the MRP less the margin
                    val selfPurAmountTotal = response.body()!!.message.selfTotal.mrp - response.body()!!.message.selfTotal.margin
                    activity.tv_selfMRPTotal.text = response.body()!!.message.selfTotal.mrp.toString()
                    // Margin and purchase amount are rounded with roundOffDecimal, while MRP and
                    // total are shown as received.
                    activity.tv_selfMarginTotal.text = roundOffDecimal(response.body()!!.message.selfTotal.margin).toString()
                    activity.tv_selfPurAmountTotal.text = roundOffDecimal(selfPurAmountTotal).toString()
                    activity.tv_selfTransactionTotal.text = response.body()!!.message.selfTotal.total.toString()
                    val childPurAmountTotal = response.body()!!.message.childTotal.mrp - response.body()!!.message.childTotal.margin
                    activity.tv_childMRPTotal.text = response.body()!!.message.childTotal.mrp.toString()
                    activity.tv_childMarginTotal.text = roundOffDecimal(response.body()!!.message.childTotal.margin).toString()
                    activity.tv_childPurAmountTotal.text = roundOffDecimal(childPurAmountTotal).toString()
                    activity.tv_childTransactionTotal.text = response.body()!!.message.childTotal.total.toString()
                    // Grand totals come from the server's own grandTotal and are not summed from
                    // self and child here. For example, MRP 100 and margin 2.5 give a purchase
                    // amount of 97.5 before rounding.
                    val grandPurAmountTotal = response.body()!!.message.grandTotal.mrp - response.body()!!.message.grandTotal.margin
                    activity.tv_grandMRPTotal.text = response.body()!!.message.grandTotal.mrp.toString()
                    activity.tv_grandMarginTotal.text = roundOffDecimal(response.body()!!.message.grandTotal.margin).toString()
                    activity.tv_grandPurAmountTotal.text = roundOffDecimal(grandPurAmountTotal).toString()
                    activity.tv_grandTransactionTotal.text = response.body()!!.message.grandTotal.total.toString()
                }
            }
            "Error" -> {
                AppAlert.show(activity.ll_marginReportView, activity.getString(R.string.lbl_no_data_found))
            }
            "LoginError" -> {
                UserPref.userLogin = false
                AppAlert.show(activity.ll_marginReportView, activity.getString(R.string.lbl_no_data_found))
                // The four flags clear the existing task and start LoginActivity as its new root,
                // and finish then closes this screen so back cannot return to it.
                val intent = Intent(activity, LoginActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}

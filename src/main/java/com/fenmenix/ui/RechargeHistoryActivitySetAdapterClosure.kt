/*
 * Fills one row of the recharge history list. The row shows a transaction's id, number, operator,
 * amount, date and status, plus a margin picked from the logged-in user's type. The closure
 * receives a LastAdapter Type and registers an onBind callback on it. The host
 * RechargeHistoryActivity supplies the status colors and starts ComplainActivity. Its mBinding
 * root is also passed, with the recharge id, to downloadReceipt.
 */
package com.fenmenix.ui

import android.view.View
import com.github.nitrico.lastadapter.Type
import com.livinglifetechway.k4kotlin.getColorCompat
import com.fenmenix.R
import com.fenmenix.databinding.RowTransactionViewBinding
import com.fenmenix.utils.UserType
import com.fenmenix.utils.downloadReceipt
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.intentFor

internal class RechargeHistoryActivitySetAdapterClosure(private val activity: RechargeHistoryActivity) : (Type<RowTransactionViewBinding>) -> Unit {
    override fun invoke(type: Type<RowTransactionViewBinding>) {
        // onBind runs every time a row is bound, including recycled views, so each text,
        // visibility, color and listener is set again here for the current item.
        type.onBind { holder ->
            val item = holder.binding.item
            holder.binding.tvBid.text = "RechargeId : ${item?.biId}"
            holder.binding.tvRechargeNumber.text = "Number : ${item?.vRechargeNumber}"
            holder.binding.tvOperator.text = "Operator : ${item?.vOperatorName}"
            holder.binding.tvAmount.text = "Amount : ${item?.dAmount} Rs."
            holder.binding.tvDate.text = "Date : ${item?.dtCreatedDatetime ?: ""}"
            // The margin shown depends on the logged-in user's role
            if (UserPref.loginUser?.userType.equals(UserType.DISTRIBUTOR, false)) {
                holder.binding.tvCircle.text = "Margin : ${item?.dDisMargin}"
            } else if (UserPref.loginUser?.userType.equals(UserType.RESELLER, false)) {
                holder.binding.tvCircle.text = "Margin : ${item?.dResMargin}"
            } else if (UserPref.loginUser?.userType.equals(UserType.RETAILER, false)) {
                holder.binding.tvCircle.text = "Margin : ${item?.dRetMargin}"
            }
            holder.binding.tvStatus.text = "Status : ${item?.eStatus}"
            // Only the exact, case-sensitive string "Success" shows the download and complaint
            // views with green status text; any other status, including a null item, hides both
            // and uses colorPrimary.
            if (item?.eStatus == "Success") {
                holder.binding.llDownloadComplainView.visibility = View.VISIBLE
                holder.binding.tvComplain.visibility = View.VISIBLE
                holder.binding.tvStatus.setTextColor(activity.getColorCompat(R.color.green))
            } else {
                holder.binding.llDownloadComplainView.visibility = View.GONE
                holder.binding.tvComplain.visibility = View.GONE
                holder.binding.tvStatus.setTextColor(activity.getColorCompat(R.color.colorPrimary))
            }
            // The lambda captures this bind's item, so the complaint screen receives the id of the
            // row currently shown, under the extra key "rechargeId".
            holder.binding.tvComplain.setOnClickListener {
                val rechargeId = item?.biId
                activity.startActivity(activity.intentFor<ComplainActivity>("rechargeId" to rechargeId))
            }

            holder.binding.llDownloadComplainView.setOnClickListener {
                val rechargeId = item?.biId
                val rootView = activity.mBinding.root
                downloadReceipt(activity, rechargeId!!, rootView)
            }
        }
    }
}

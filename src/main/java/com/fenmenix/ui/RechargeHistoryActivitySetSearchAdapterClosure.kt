/*
 * Fills one row of the recharge search results. The row shows a found recharge's id, client name,
 * account type, number, operator, amount, date, circle and status. The closure receives a
 * LastAdapter Type and registers an onBind callback on it. The host RechargeHistoryActivity
 * supplies the status colors and starts ComplainActivity, and its mBinding root is passed to
 * downloadReceipt.
 */
package com.fenmenix.ui

import android.view.View
import com.github.nitrico.lastadapter.Type
import com.livinglifetechway.k4kotlin.getColorCompat
import com.fenmenix.R
import com.fenmenix.databinding.RowCustomSearchResultBinding
import com.fenmenix.utils.downloadReceipt
import org.jetbrains.anko.intentFor

internal class RechargeHistoryActivitySetSearchAdapterClosure(private val activity: RechargeHistoryActivity) : (Type<RowCustomSearchResultBinding>) -> Unit {
    override fun invoke(type: Type<RowCustomSearchResultBinding>) {
        // Every bind resets all texts, visibilities and listeners, because recycled views would
        // otherwise keep the previous row's values.
        type.onBind { holder ->
            val item = holder.binding.item
            holder.binding.tvBid.text = "RechargeId : ${item?.rechargeId}"
            holder.binding.tvClintName.text = item?.clientName
            holder.binding.tvDistribute.text = item?.accountType
            holder.binding.tvRechargeNumber.text = "Number : ${item?.rechargeNumber}"
            holder.binding.tvOperator.text = "Operator : ${item?.operator}"
            holder.binding.tvAmount.text = "Amount : ${item?.rechargeAmount} Rs."
            holder.binding.tvDate.text = "Date : ${item?.rechargeDateTime ?: ""}"

            holder.binding.tvCircle.text = "Circle : ${item?.circle}"
            holder.binding.tvStatus.text = "Status : ${item?.status}"
            // A case-sensitive match on "Success" shows the complaint and invoice actions in
            // green; every other status, or a null item, hides both and colors the status with
            // colorPrimary.
            if (item?.status == "Success") {
                holder.binding.tvComplain.visibility = View.VISIBLE
                holder.binding.tvDownloadInvoice.visibility = View.VISIBLE
                holder.binding.tvStatus.setTextColor(activity.getColorCompat(R.color.green))
            } else {
                holder.binding.tvComplain.visibility = View.GONE
                holder.binding.tvDownloadInvoice.visibility = View.GONE
                holder.binding.tvStatus.setTextColor(activity.getColorCompat(R.color.colorPrimary))
            }
            // The captured item's rechargeId goes to ComplainActivity under the extra key
            // "rechargeId".
            holder.binding.tvComplain.setOnClickListener {
                val rechargeId = item?.rechargeId
                activity.startActivity(activity.intentFor<ComplainActivity>("rechargeId" to rechargeId))
            }

            // The download reuses the same receipt helper as the history list, keyed by this row's
            // rechargeId.
            holder.binding.tvDownloadInvoice.setOnClickListener {
                val rechargeId = item?.rechargeId
                val rootView = activity.mBinding.root
                downloadReceipt(activity, rechargeId!!, rootView)
            }
        }
    }
}

/*
 * Fills a payment request history row's text views from its bound PaymentResp, labelling each
 * value; the adapter closure registers it as the onBind callback.
 */
package com.fenmenix.ui

import com.github.nitrico.lastadapter.Holder
import com.fenmenix.databinding.RowPaymentRequestHistoryBinding
import com.fenmenix.model.response.PaymentResp

object PaymentRequestHistoryRowBinder :
    (Holder<RowPaymentRequestHistoryBinding>) -> Unit {
    override fun invoke(holder: Holder<RowPaymentRequestHistoryBinding>)
    {
        val item: PaymentResp? = holder.binding.item

        // A null item or null field is concatenated as the text null, for example Sr No : null.
        holder.binding.tvSrno.text = "Sr No : " + item?.biId
        holder.binding.tvDipositdate.text = "Dipo. Date : " + item?.dtDepositedDate
        holder.binding.tvRequestdate.text = "Req Date : " + item?.dtCreatedDatetime
        holder.binding.tvDipositin.text = "Dipo. In : " + item?.ourBank
        // The Elvis fallback keeps a missing branch code blank instead.
        holder.binding.tvBranchcode.text = "Branch Code : " + (item?.vBranchCode ?: "")
        holder.binding.tvAmount.text = "Amount : " + item?.dAmount
        holder.binding.tvMode.text = "Mode : " + item?.eMode
        holder.binding.tvStatus.text = "Status : " + item?.eStatus
    }
}

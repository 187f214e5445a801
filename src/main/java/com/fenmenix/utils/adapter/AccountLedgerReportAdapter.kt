/*
 * Shows account ledger transactions in a RecyclerView, one row_account_ledger_report row per item
 * in the given list. onCreateViewHolder inflates a row and hands the adapter's itemClickListener
 * to its ViewHolder. onBindViewHolder passes the transaction at that position to bindItems, which
 * fills the text views and registers the holder as the row's click handler. A tap goes back to the
 * listener with the tapped view and the holder's current adapter position.
 */
package com.fenmenix.utils.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenmenix.R
import com.fenmenix.model.response.AccountLedgerReportResp
import com.fenmenix.utils.roundOffDecimal

/**
 * items is read directly for both the count and binding, so changes to the list show only after
 * the adapter is notified.
 */
class AccountLedgerReportAdapter(val context: Context, val items: List<AccountLedgerReportResp.Data.Transaction>, var itemClickListener: OnItemClickListener): RecyclerView.Adapter<AccountLedgerReportAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(items[position], context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.row_account_ledger_report, parent, false)
        // The listener is captured when the holder is created, so reassigning itemClickListener
        // later affects only holders created afterwards.
        return ViewHolder(v, itemClickListener)
    }

    class ViewHolder(itemView: View, var clickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {


        override fun onClick(view: View?) {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) if the row is tapped while it
            // is being removed, and that value is passed on unchanged.
            clickListener.onItemClick(view!!, adapterPosition)
        }

        fun bindItems(data: AccountLedgerReportResp.Data.Transaction, context: Context){
            // This is set on every bind, but the holder itself is the listener, so rebinding a
            // recycled row still leaves one handler.
            itemView.setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.tv_txnId).text = data.biId
            itemView.findViewById<TextView>(R.id.tv_dateTime).text = data.datetime
            itemView.findViewById<TextView>(R.id.tv_particular).text = data.particular
            itemView.findViewById<TextView>(R.id.tv_mobileNo).text = data.rechargeNumber
            itemView.findViewById<TextView>(R.id.tv_operatorName).text = data.operatorName
            itemView.findViewById<TextView>(R.id.tv_status).text = data.status
            itemView.findViewById<TextView>(R.id.tv_txnType).text = data.type
            if(!data.amount.isNullOrEmpty())
                itemView.findViewById<TextView>(R.id.tv_amount).text = roundOffDecimal(data.amount.toDouble()).toString()
            else itemView.findViewById<TextView>(R.id.tv_amount).text = ""
            if(!data.margin.isNullOrEmpty())
                itemView.findViewById<TextView>(R.id.tv_margin).text = roundOffDecimal(data.margin.toDouble()).toString()
            else itemView.findViewById<TextView>(R.id.tv_margin).text = ""
            if(!data.credit.isNullOrEmpty())
                itemView.findViewById<TextView>(R.id.tv_credit).text = roundOffDecimal(data.credit.toDouble()).toString()
            else itemView.findViewById<TextView>(R.id.tv_credit).text = ""
            if(!data.debit.isNullOrEmpty())
                itemView.findViewById<TextView>(R.id.tv_debit).text = roundOffDecimal(data.debit.toDouble()).toString()
            else itemView.findViewById<TextView>(R.id.tv_debit).text = ""
            if(!data.closingBalance.isNullOrEmpty())
                // Each branch sets the text, including the empty case, so a recycled row never
                // keeps another transaction's figure.
                itemView.findViewById<TextView>(R.id.tv_closingBalance).text =  roundOffDecimal(data.closingBalance.toDouble()).toString()
            else itemView.findViewById<TextView>(R.id.tv_closingBalance).text = ""
        }

    }


}

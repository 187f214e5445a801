/*
 * Shows cash book report entries in a RecyclerView, one inflated row per entry. The ViewHolder
 * fills each row and uses the report user id to decide whether an entry's amount goes in the
 * credit column or the debit column. Clicks are forwarded to the supplied listener along with the
 * row position.
 */
package com.fenmenix.utils.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenmenix.R
import com.fenmenix.model.response.CashBookReportResp

class CashBookReportAdapter(
    val context: Context,
    val items: List<CashBookReportResp.Data>,
    val reportUserId: String,
    var itemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<CashBookReportAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(items[position], context, reportUserId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.row_cash_book_report, parent, false), itemClickListener
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(
        itemView: View, var clickListener: OnItemClickListener
    ) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        override fun onClick(view: View?) {
            // Passes the clicked view and the holder's current adapter position, so the listener
            // looks up items by that index.
            clickListener.onItemClick(view!!, adapterPosition)
        }

        fun bindItems(data: CashBookReportResp.Data, context: Context, reportUserId: String) {
            itemView.findViewById<TextView>(R.id.tv_dateTime).text = data.dtCreatedDatetime
            itemView.findViewById<TextView>(R.id.tv_paymentFrom).text =
                "${data.drUserId} ${data.drFirmName} (${data.drUserType})"
            itemView.findViewById<TextView>(R.id.tv_paymentTo).text =
                "${data.crUserId} ${data.crFirmName}"
            itemView.findViewById<TextView>(R.id.tv_accountType).text = data.crUserType
            // Credit is checked first, so an entry whose ids both equal reportUserId appears as
            // credit. For example, reportUserId "U7" with crUserId "U7" puts dAmount under credit
            // and "-" under debit. If neither id matches, neither amount view is written.
            if (reportUserId == data.crUserId) {
                itemView.findViewById<TextView>(R.id.tv_creditAmount).text = data.dAmount
                itemView.findViewById<TextView>(R.id.tv_debitAmount).text = "-"
            } else if (reportUserId == data.drUserId) {
                itemView.findViewById<TextView>(R.id.tv_debitAmount).text = data.dAmount
                itemView.findViewById<TextView>(R.id.tv_creditAmount).text = "-"
            }
            itemView.findViewById<TextView>(R.id.tv_remark).text = data.remark
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

}

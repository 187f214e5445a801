/*
 * Shows a list of BankBookReportResp.Data records as rows from row_bank_book_report, filling in
 * the date, source bank, destination bank, amount and admin remark. A click is passed back as the
 * tapped view and the holder's adapter position, and the OnItemClickListener looks the record up
 * in items itself. The adapter gives its listener to each ViewHolder when the holder is created.
 */
package com.fenmenix.utils.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenmenix.R
import com.fenmenix.model.response.BankBookReportResp

class BankBookReportAdapter(val context: Context, val items: List<BankBookReportResp.Data>, var itemClickListener: OnItemClickListener) : RecyclerView.Adapter<BankBookReportAdapter.ViewHolder>() {



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(items[position],context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View
        v = LayoutInflater.from(context).inflate(R.layout.row_bank_book_report, parent, false)
        return ViewHolder(v,itemClickListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(itemView: View,var clickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(itemView),View.OnClickListener {


        override fun onClick(view: View?) {
            clickListener.onItemClick(view!!,adapterPosition)
        }

        fun bindItems(data: BankBookReportResp.Data, context: Context) {
            // This runs on every bind, but each call replaces the view's single click listener, so
            // handlers do not pile up.
            itemView.setOnClickListener(this)
            val txtDateTime=itemView.findViewById<TextView>(R.id.tv_dateTime)
            txtDateTime.text=data.dtCreatedDatetime

            // A missing userBank shows "-" in place of an empty field.
            if(data.userBank != null){
                val txtFromBank=itemView.findViewById<TextView>(R.id.tv_fromBank)
                // Joining userBank to an empty string turns it into text, whatever type it has.
                txtFromBank.text=""+data.userBank
            }else{
                val txtFromBank=itemView.findViewById<TextView>(R.id.tv_fromBank)
                txtFromBank.text="-"
            }

            // Unlike userBank, the fields ourBank, dAmount and vAdminRemark get no "-" fallback
            // and are assigned just as they arrive.
            val txtToBank=itemView.findViewById<TextView>(R.id.tv_toBank)
            txtToBank.text=data.ourBank

            val txtCreditAmount=itemView.findViewById<TextView>(R.id.tv_creditAmount)
            txtCreditAmount.text=data.dAmount

            val txtRemark=itemView.findViewById<TextView>(R.id.tv_remark)
            txtRemark.text=data.vAdminRemark

        }
    }

    interface OnItemClickListener{
        fun onItemClick(view: View, position: Int)
    }
}

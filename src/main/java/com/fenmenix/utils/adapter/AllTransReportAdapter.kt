/*
 * Shows a list of recharge transactions in a RecyclerView, one inflated row per report entry. Each
 * row copies its fields from the entry, and the status decides which second date and label appear.
 * Rows whose status is exactly "Success" show a download control; its clicks reach the listener
 * given to the adapter, together with the row position and the transaction id.
 */
package com.fenmenix.utils.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenmenix.R
import com.fenmenix.model.response.AllTransReportResp
import com.fenmenix.utils.TransactionStatus

class AllTransReportAdapter(val context: Context, val items: List<AllTransReportResp.Data>, var itemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<AllTransReportAdapter.ViewHolder>() {


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(items[position], context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View
        v = LayoutInflater.from(context).inflate(R.layout.row_all_trans_report, parent, false)
        // The adapter's listener is handed to every holder, so a holder can report clicks without
        // a reference back to the adapter.
        return ViewHolder(v, itemClickListener)
    }

    override fun getItemCount(): Int {
        return items.size

    }

    class ViewHolder(itemView: View,var clickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(itemView) {


        @SuppressLint("SetTextI18n")
        fun bindItems(data: AllTransReportResp.Data, context: Context) {
            val txt_rechargeDate= itemView.findViewById<TextView>(R.id.tv_rechargeDate)
            txt_rechargeDate.text=data.dtCreatedDatetime

            // Refunded rows pair the refund time with the refunded label. Every other status shows
            // the last update time with the updated label, so both views are set on every bind.
            if(data.eStatus== TransactionStatus.STATUS_REFUNDED){
                val txt_updatedDate= itemView.findViewById<TextView>(R.id.tv_updatedDate)
                txt_updatedDate.text=data.dtRefundedDatetime
                val txt_dateType= itemView.findViewById<TextView>(R.id.tv_dateType)
                txt_dateType.text=context.getString(R.string.lbl_refunded_date)
            }else{
                val txt_updatedDate= itemView.findViewById<TextView>(R.id.tv_updatedDate)
                txt_updatedDate.text=data.dtUpdatedDatetime
                val txt_dateType= itemView.findViewById<TextView>(R.id.tv_dateType)
                txt_dateType.text=context.getString(R.string.lbl_updated_date)
            }
            val  txt_txnId=itemView.findViewById<TextView>(R.id.tv_txnId)
            txt_txnId.text=data.biId

            val txt_operator=itemView.findViewById<TextView>(R.id.tv_operator)
            txt_operator.text=data.vOperatorName

            val txt_number=itemView.findViewById<TextView>(R.id.tv_number)
            txt_number.text=data.vRechargeNumber

            val txt_mrp=itemView.findViewById<TextView>(R.id.tv_mrp)
            txt_mrp.text=data.dAmount

            val txt_status=itemView.findViewById<TextView>(R.id.tv_status)
            txt_status.text=data.eStatus

            val txt_mode=itemView.findViewById<TextView>(R.id.tv_mode)
            txt_mode.text=data.eMode

            // The match is exact and case-sensitive, so "success" hides the download control.
            if(data.eStatus=="Success"){
                val txtDownload=itemView.findViewById<TextView>(R.id.tvDownload)
                // recycled rows may have been hidden by an earlier binding
                txtDownload.visibility=View.VISIBLE
                txtDownload.setOnClickListener {
                    // The position is read when the click happens, not when the row is bound. It
                    // can be RecyclerView.NO_POSITION (-1) if the row is leaving the list.
                    clickListener.onItemClick(it!!, adapterPosition,data.biId)
                }
            }else{
                val txtDownload=itemView.findViewById<TextView>(R.id.tvDownload)
                // GONE also frees the control's space in the row layout. A listener left over from
                // an earlier "Success" binding stays attached, but the hidden view can't be
                // tapped.
                txtDownload.visibility=View.GONE
            }

        }
    }



    /**
     * The listener receives the tapped view, the adapter position and the entry's biId.
     */
    interface OnItemClickListener{
        fun onItemClick(view: View, position: Int,rechargeId:String)
    }

}

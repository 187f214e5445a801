/*
 * Lists MarginReportResp.Message.Self entries as rows showing operator, circle, MRP, purchase
 * amount, transaction count and margin. A tap on a row is reported to a caller-supplied listener
 * with that row's position. The adapter gives its listener to each holder it creates, and
 * bindItems fills the row's text views from the item at that position.
 */
package com.fenmenix.utils.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenmenix.R
import com.fenmenix.model.response.MarginReportResp
import com.fenmenix.utils.roundOffDecimal

import kotlinx.android.synthetic.main.row_margin_report.view.*

class MarginSelfReportAdapter(val context: Context, val items: List<MarginReportResp.Message.Self>, var itemClickListener: OnItemClickListener) : RecyclerView.Adapter<MarginSelfReportAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(items[position], context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.row_margin_report, parent, false)
        return ViewHolder(v, itemClickListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(itemView: View, var clickListener: OnItemClickListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        fun bindItems(data: MarginReportResp.Message.Self, context: Context) {
            // The holder is set as the row's click handler on every bind, so onClick forwards taps
            // to clickListener.
            itemView.setOnClickListener(this)
            itemView.tv_operator.text = data.vOperatorName
            itemView.tv_circle.text = data.vCircleName

            // Purchase amount is the MRP less the margin
            var purAmount = (data.mrp.toDouble() - data.margin.toDouble());

            itemView.tv_mrp.text = data.mrp;
            itemView.tv_purAmount.text = roundOffDecimal(purAmount).toString()
            itemView.tv_transactions.text = data.total
            itemView.tv_margin.text = roundOffDecimal(data.margin.toDouble()).toString()
        }

        override fun onClick(view: View?) {
            // The tapped view and the holder's current adapter position are passed on; the view is
            // asserted non-null.
            clickListener.onItemClick(view!!, adapterPosition)
        }
    }

    interface OnItemClickListener{
        fun onItemClick(view: View, position: Int)
    }
}

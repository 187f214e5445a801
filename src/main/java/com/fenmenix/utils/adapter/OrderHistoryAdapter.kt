/*
 * Shows a list of Orders as RecyclerView rows with the order number, total, status, formatted date
 * and item count. onCreateViewHolder inflates row_order_history and hands the shared listener to
 * each ViewHolder. onBindViewHolder passes the item and the context to bindItems, which uses the
 * context for the currency label and date formatting. A tap on the row container reaches the
 * listener with the holder's adapter position.
 */
package com.fenmenix.utils.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenmenix.R
import com.fenmenix.model.response.Orders
import com.fenmenix.utils.formatDate

class OrderHistoryAdapter(
    val context: Context,
    val items: List<Orders>, var itemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<OrderHistoryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(context).inflate(
            R.layout.row_order_history,
            parent, false
        )
        return ViewHolder(
            v,
            itemClickListener
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(items[position], context)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(itemView: View, var clickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        fun bindItems(data: Orders, context: Context) {
            // Prefixes the number with "#", so order 1042 shows as "#1042".
            itemView.findViewById<TextView>(R.id.tv_orderNo).text = ("#${data.orderNo}")
            // The lbl_rs string is joined directly to the amount, with no separator added.
            itemView.findViewById<TextView>(R.id.tv_orderTotal).text =
                context.getString(R.string.lbl_rs) + data.TotalAmount
            itemView.findViewById<TextView>(R.id.tv_orderStatus).text = data.OrderStatus
            // formatDate runs only when OrderedOn is non-null; a null date sets null text, which
            // the TextView shows as empty.
            itemView.findViewById<TextView>(R.id.tv_orderDate).text =
                data.OrderedOn?.let { formatDate(context, it) }
            itemView.findViewById<TextView>(R.id.tv_quantity).text = data.TotalItems

            // Set on each bind, with the holder as the handler for clicks on the row container.
            itemView.findViewById<LinearLayout>(R.id.ll_orderHistoryView).setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            clickListener.onItemClick(view!!, this.adapterPosition)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}

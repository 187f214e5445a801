/*
 * Shows order line items in a RecyclerView, one inflated row per item. Each bind sizes the row
 * image to the screenWidth by imageHeight given at construction, fills in the name, price,
 * quantity and total, and loads the image with Glide. Row taps go from the ViewHolder to the
 * shared listener along with the row's adapter position.
 */
package com.fenmenix.utils.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenmenix.R
import com.fenmenix.model.response.OrderItems

class OrderItemsAdapter(
    val context: Context,
    val items: List<OrderItems>, val imageHeight: Int, val screenWidth: Int,
    var itemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<OrderItemsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(context).inflate(
            R.layout.row_order_items,
            parent, false
        )
        return ViewHolder(
            v,
            itemClickListener
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new params object on each bind gives every row image the same fixed size in pixels,
        // whatever size a recycled view had before.
        val layoutParams: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(screenWidth, imageHeight)
        holder.itemView.findViewById<ImageView>(R.id.iv_item).layoutParams = layoutParams
        holder.bindItems(items[position], context)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(itemView: View, var clickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        fun bindItems(data: OrderItems, context: Context) {
            // The holder is its own click handler, so the position is looked up at tap time rather
            // than captured at bind time.
            itemView.setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.tv_itemName).text = data.product
            itemView.findViewById<TextView>(R.id.tv_itemPrice).text =
                context.getString(R.string.lbl_rs) + data.price
            itemView.findViewById<TextView>(R.id.tv_quantity).text =
                data.qty.toString()
            itemView.findViewById<TextView>(R.id.tv_total).text =
                data.total.toString()

            Glide.with(context)
                .load(data.image)
                .error(R.drawable.no_image_icon).into(itemView.findViewById(R.id.iv_item))
        }

        override fun onClick(view: View?) {
            clickListener.onItemClick(view!!, this.adapterPosition)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}

/*
 * Shows cart entries as a RecyclerView list where each row displays a product's name, its price
 * after a string-resource prefix, its quantity and an image loaded by Glide. The adapter inflates
 * each row, resizes its product image to screenWidth by imageHeight, and binds the CartData at
 * that position. Taps on a row's minus, plus and remove icons all reach one OnItemClickListener,
 * which gets the tapped view and the row position, so the caller tells the actions apart by view
 * id.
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
import com.fenmenix.model.response.CartData

class CartListAdapter(val context: Context, val items: List<CartData>, val imageHeight: Int, val screenWidth: Int, var itemClickListener: OnItemClickListener) : RecyclerView.Adapter<CartListAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(context).inflate(R.layout.row_cart_list, parent, false)
        return ViewHolder(view, itemClickListener)
    }

    //this method is binding the data on the list
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This sets fresh RelativeLayout params on every bind, so any layout rules from the row
        // XML on this image are dropped.
        holder.itemView.findViewById<ImageView>(R.id.iv_product).layoutParams = RelativeLayout.LayoutParams(screenWidth, imageHeight)
        holder.bindItems(items[position], context)
    }

    //this method is giving the size of the list
    override fun getItemCount(): Int {
        return items.size
    }

    //the class is holding the row view
    class ViewHolder(itemView: View, var clickListener: OnItemClickListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        override fun onClick(view: View?) {
            // adapterPosition is passed on unchecked, so it can be RecyclerView.NO_POSITION (-1)
            // while a row is being removed.
            clickListener.onItemClick(view!!, adapterPosition)
        }

        fun bindItems(data: CartData, context: Context) {
            itemView.findViewById<TextView>(R.id.tv_productName).text = data.product
            itemView.findViewById<TextView>(R.id.tv_productPrice).text = context.getString(R.string.lbl_rs)+data.price
            itemView.findViewById<TextView>(R.id.tv_quantity).text = data.qty.toString()

            Glide.with(context)
                    .load(data.image)
                    .error(R.drawable.no_image_icon)
                    .into(itemView.findViewById<ImageView>(R.id.iv_product))
            // The holder itself is the listener for all three icons; setting it again on each
            // rebind just replaces the earlier one.
            itemView.findViewById<ImageView>(R.id.iv_minus).setOnClickListener(this)
            itemView.findViewById<ImageView>(R.id.iv_plus).setOnClickListener(this)
            itemView.findViewById<ImageView>(R.id.iv_remove).setOnClickListener(this)
        }
    }
}

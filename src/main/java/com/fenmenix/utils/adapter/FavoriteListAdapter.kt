/*
 * Shows favorite products in a RecyclerView, each row with a fixed-size image, a name, a price and
 * a favorite icon. The adapter sizes the image on every bind. The ViewHolder then fills the text,
 * loads both images with Glide and registers itself as the click handler, so taps on the card or
 * the icon reach the supplied listener with the row position.
 */
package com.fenmenix.utils.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenmenix.R
import com.fenmenix.model.response.Products

class FavoriteListAdapter(
    val context: Context,
    val items: List<Products>,
    val imageHeight: Int,
    val screenWidth: Int,
    var itemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<FavoriteListAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Sets the product image to screenWidth by imageHeight pixels on each bind, before
        // bindItems loads the image into it.
        holder.itemView.findViewById<ImageView>(R.id.iv_product).layoutParams =
            LinearLayout.LayoutParams(screenWidth, imageHeight)
        holder.bindItems(items[position], context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.row_favorite_list, parent, false), itemClickListener
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(itemView: View, var clickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        override fun onClick(view: View?) {
            // The listener receives the clicked view itself, so it can tell a card tap from a
            // favorite icon tap by the view's id.
            clickListener.onItemClick(view!!, adapterPosition)
        }

        fun bindItems(data: Products, context: Context) {
            itemView.findViewById<TextView>(R.id.tv_productName).text = data.product
            itemView.findViewById<TextView>(R.id.tv_productPrice).text =
                context.getString(R.string.lbl_rs) + " " + data.price

            // Both the card and the icon route their clicks to this holder's onClick.
            itemView.findViewById<RelativeLayout>(R.id.rl_product).setOnClickListener(this)
            itemView.findViewById<ImageView>(R.id.iv_favorite).setOnClickListener(this)

            Glide.with(context).load(R.drawable.ic_favorite)
                .into(itemView.findViewById<ImageView>(R.id.iv_favorite))

            // If the product image fails to load, the no_image drawable is shown instead.
            Glide.with(context).load(data.image).error(R.drawable.no_image)
                .into(itemView.findViewById<ImageView>(R.id.iv_product))
            itemView.findViewById<RelativeLayout>(R.id.rl_product).setOnClickListener(this)
            itemView.findViewById<ImageView>(R.id.iv_favorite).setOnClickListener(this)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}

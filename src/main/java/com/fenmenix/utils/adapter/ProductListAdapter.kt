/*
 * Binds Products to rows that show the name, the price after the lbl_rs label, and a Glide image
 * with no_image1 as the error fallback. The caller fixes the image size through imageHeight and
 * screenWidth, and every row gets that same size. Both the row container and iv_favorite send
 * clicks to the same OnItemClickListener with the view and position. The receiver has to look at
 * the view to tell a favorite tap from a row tap.
 */
package com.fenmenix.utils.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fenmenix.R
import com.fenmenix.model.response.Products
import kotlinx.android.synthetic.main.row_product_list.view.*

class ProductListAdapter(val context: Context, val items: List<Products>,val imageHeight:Int,val screenWidth:Int, var itemClickListener: OnItemClickListener) : RecyclerView.Adapter<ProductListAdapter.ViewHolder>()
{
    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        // The constructor values are applied on each bind, so recycled rows always show the
        // caller's size.
        holder.itemView.iv_product.layoutParams= LinearLayout.LayoutParams(screenWidth, imageHeight)
        holder.bindItems(items[position],context)
    }
    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): ViewHolder
    {
        val view= LayoutInflater.from(context).inflate(R.layout.row_product_list,parent,false)
        return ViewHolder(view, itemClickListener)
    }
    override fun getItemCount(): Int
    {
        return items.size
    }
    class ViewHolder(itemView: View, var clickListener: OnItemClickListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener
    {
        override fun onClick(view: View?)
        {
            // Passing the clicked view lets the receiver tell rl_product from iv_favorite, since
            // both share this handler.
            clickListener.onItemClick(view!!, adapterPosition)
        }
        fun bindItems(data:Products , context: Context)
        {
            itemView.tv_productName.text=data.product
            // The label and price are joined with one space, for example the label then " 199".
            itemView.tv_productPrice.text=context.getString(R.string.lbl_rs)+" "+data.price
            Glide.with(context).load(data.image).error(R.drawable.no_image1).into(itemView.iv_product)
            itemView.rl_product.setOnClickListener(this)
            // A favorite tap reaches onClick just like a row tap; only the view passed differs.
            itemView.iv_favorite.setOnClickListener(this)
        }
    }
    interface OnItemClickListener
    {
        fun onItemClick(view: View, position: Int)
    }
}

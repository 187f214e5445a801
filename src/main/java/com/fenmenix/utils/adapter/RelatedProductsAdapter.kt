/*
 * Binds Products to rows showing the name, the price after the lbl_rs label, and a Glide-loaded
 * image. onBindViewHolder computes the image size from the device width on every bind and applies
 * it as LinearLayout params before bindItems fills the texts. Only the rl_relatedProduct container
 * is registered for clicks. Those clicks go to OnItemClickListener with the view and the row's
 * adapter position.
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
import com.fenmenix.utils.deviceWidth
import com.fenmenix.utils.getSquareHeight
import kotlinx.android.synthetic.main.row_related_products.view.*

class RelatedProductsAdapter(val context: Context, val items: List<Products>, var itemClickListener: OnItemClickListener) : RecyclerView.Adapter<RelatedProductsAdapter.ViewHolder>()
{
    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        // Division binds before subtraction, so the width is half of deviceWidth minus twice
        // _12sdp, and only the dimension product is truncated; with 1080 and 24px that is 540 - 48
        // = 492.
        val imageWidth= context.deviceWidth() /2-(2* context.resources.getDimension(R.dimen._12sdp)).toInt()
        // The height comes from getSquareHeight for that width, so width and height stay tied to
        // the same figure.
        val imageHeight= context.getSquareHeight(imageWidth)
        holder.itemView.iv_product.layoutParams= LinearLayout.LayoutParams(imageWidth, imageHeight)
        holder.bindItems(items[position],context)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val view= LayoutInflater.from(context).inflate(R.layout.row_related_products,parent,false)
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
            // The view is non-null here because only setOnClickListener on rl_relatedProduct
            // reaches this handler.
            clickListener.onItemClick(view!!, adapterPosition)
        }
        fun bindItems(data:Products ,context: Context)
        {
            itemView.tv_productName.text=data.product
            itemView.tv_productPrice.text=context.getString(R.string.lbl_rs)+" "+data.price
            Glide.with(context).load(data.image).error(R.drawable.no_image1).into(itemView.iv_product)
            // Only the container is clickable; this row has no separate favorite target.
            itemView.rl_relatedProduct.setOnClickListener(this)
        }
    }
    interface OnItemClickListener
    {
        fun onItemClick(view: View, position: Int)
    }
}

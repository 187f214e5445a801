/*
 * Shows a list of image URLs as Glide-loaded thumbnails and outlines the row whose position equals
 * selectedImage with a red rectangle and every other row with a gray one. onCreateViewHolder
 * inflates a row and hands it the adapter's listener. onBindViewHolder sizes the image from the
 * device width, then bindItems sets the outline, loads the URL and makes the holder the click
 * handler of the row container. A click reports the view and current adapter position to
 * OnItemClickListener. bindItems is the only place the outline is set, so after selectedImage
 * changes, rows must be rebound before the highlight moves.
 */
package com.fenmenix.utils.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fenmenix.R
import com.fenmenix.utils.deviceWidth
import com.fenmenix.utils.getSquareHeight
import kotlinx.android.synthetic.main.row_product_image_adapter.view.*

class ProductImageAdapter(val context: Context, val items: List<String>, var itemClickListener: OnItemClickListener) : RecyclerView.Adapter<ProductImageAdapter.ViewHolder>()
{
    // imageHeight and screenWidth are overwritten on every bind, so they only hold the size used
    // by the latest bound row.
    var imageHeight=0
    var screenWidth=0
    // Compared with adapterPosition in bindItems; the default 0 highlights the first image.
    var selectedImage=0

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        // Width is one eighth of deviceWidth minus twice _8sdp; with 1080 and 16px that is 135 -
        // 32 = 103.
        screenWidth=context.deviceWidth()/8
        screenWidth-=(2*context.resources.getDimension(R.dimen._8sdp)).toInt()
        imageHeight=context.getSquareHeight(screenWidth)
        holder.itemView.iv_product.layoutParams= RelativeLayout.LayoutParams(screenWidth, imageHeight)
        holder.bindItems(items[position],context,selectedImage)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val view= LayoutInflater.from(context).inflate(R.layout.row_product_image_adapter,parent,false)
        return ViewHolder(view, itemClickListener)
    }
    override fun getItemCount(): Int
    {
        return items.size
    }
    // One holder serves as the click handler for its own row, so no listener object is created per
    // bind.
    class ViewHolder(itemView: View, var clickListener: OnItemClickListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener
    {
        override fun onClick(view: View?)
        {
            // adapterPosition is read at click time, so it gives the row's current position rather
            // than the one it was bound at.
            clickListener.onItemClick(view!!, adapterPosition)
        }
        fun bindItems(data:String ,context: Context, selectedImage:Int)
        {
            // Both branches are needed because holders are recycled and would otherwise keep the
            // previous row's outline.
            if (adapterPosition == selectedImage)
            {
                itemView.rl_productImage.setBackgroundResource(R.drawable.red_rectangle)
            }
            else
            {
                itemView.rl_productImage.setBackgroundResource(R.drawable.gray_rectangle)
            }
            Glide.with(context).load(data).error(R.drawable.no_image).into(itemView.iv_product)
            itemView.rl_productImage.setOnClickListener(this)
        }
    }
    interface OnItemClickListener
    {
        fun onItemClick(view: View, position: Int)
    }
}

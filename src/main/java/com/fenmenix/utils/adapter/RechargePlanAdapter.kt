/*
 * Lists recharge plans as striped rows, each with a price and a "type: desc" line, and shows a
 * header block inside the first row only. onBindViewHolder passes the bound position into
 * bindItems. bindItems uses that position for both the header and the stripe colour, while clicks
 * report adapterPosition. Every row sets both branches of each choice, so recycled holders never
 * carry over another row's header or colour. Clicks on ll_rechargePlans go to OnItemClickListener
 * with the view and position.
 */
package com.fenmenix.utils.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fenmenix.R
import com.fenmenix.model.response.RechargePlans
import kotlinx.android.synthetic.main.row_recharge_plan.view.*

class RechargePlanAdapter(val context: Context, val items: List<RechargePlans>, var itemClickListener: OnItemClickListener) : RecyclerView.Adapter<RechargePlanAdapter.ViewHolder>()
{
    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        // The position is passed explicitly so the header and stripe logic use the position being
        // bound.
        holder.bindItems(items[position], context, position)
    }
    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): ViewHolder
    {
        val view= LayoutInflater.from(context).inflate(R.layout.row_recharge_plan,parent,false)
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
            clickListener.onItemClick(view!!, adapterPosition)
        }
        fun bindItems(data:RechargePlans ,context: Context, position:Int)
        {
            // Header is shown only above the first plan
            if (position==0)
            {
                // The header is shown again here because a recycled holder may arrive with it
                // hidden.
                itemView.ll_header.visibility= View.VISIBLE
            }
            else
            {
                itemView.ll_header.visibility= View.GONE
            }
            // Alternate row background colours
            if (position%2==1)
            {
                // Odd positions are white and even ones, including 0, get the divider colour: 0
                // divider, 1 white, 2 divider.
                itemView.ll_planView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))

            }
            else
            {
                itemView.ll_planView.setBackgroundColor(ContextCompat.getColor(context,R.color.divider))

            }
            // No space is put between the label and data.rs, unlike the product adapters.
            itemView.tv_price.text= context.getString(R.string.lbl_rs)+data.rs
            // A type "Topup" with desc "Unlimited calls" becomes "Topup: Unlimited calls".
            itemView.tv_description.text= data.type+": "+data.desc
            // The whole plan container is the click target, and clicks report the holder's current
            // adapterPosition.
            itemView.ll_rechargePlans.setOnClickListener(this)
        }
    }
    interface OnItemClickListener
    {
        fun onItemClick(view: View, position: Int)
    }
}

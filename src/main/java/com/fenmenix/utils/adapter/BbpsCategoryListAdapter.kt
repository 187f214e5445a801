/*
 * Shows a list of bill-payment category items in a RecyclerView, one row per item with its name
 * and an icon chosen by matching that name exactly. onCreateViewHolder inflates a row and gives
 * the holder the adapter's click listener. onBindViewHolder then calls bindItems, which fills the
 * row and makes the holder the row's click handler. A tap goes to onClick, which passes the tapped
 * view and its adapter position back to the listener. The row count always follows the size of the
 * items list.
 */
package com.fenmenix.utils.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenmenix.R
import com.fenmenix.model.response.BbpsCcategoryItem

import java.util.ArrayList

/**
 * The items list is read directly, not copied, so anything that changes it must notify the adapter
 * before the RecyclerView shows the change.
 */
class BbpsCategoryListAdapter(
    val context: Context,
    val items: ArrayList<BbpsCcategoryItem>,
    var itemClickListener: OnItemClickListener
) : RecyclerView.Adapter<BbpsCategoryListAdapter.ViewHolder>() {

    /**
     * The position passed is the holder's adapter position, so the caller can index into items
     * with it.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BbpsCategoryListAdapter.ViewHolder {

        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        val view = LayoutInflater.from(context).inflate(R.layout.row_menu_items, parent, false)
        // Each holder keeps the listener it was given here, so giving itemClickListener a new
        // value later only reaches holders created after that.
        return ViewHolder(view, itemClickListener)
    }

    //this method is binding the data on the list
    override fun onBindViewHolder(holder: BbpsCategoryListAdapter.ViewHolder, position: Int) {
        // The position indexes items directly, so it must stay within 0 until items.size.
        holder.bindItems(items[position], context)
    }

    //this method is giving the size of the list
    override fun getItemCount(): Int {
        return items.size
    }

    //the class is holding the row view
    class ViewHolder(itemView: View, var clickListener: OnItemClickListener) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        override fun onClick(view: View?) {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) if the item was removed before
            // the tap was handled, and the listener gets that value unchanged.
            clickListener.onItemClick(view!!, adapterPosition)
        }

        fun bindItems(data: BbpsCcategoryItem, context: Context) {
            val textViewName = itemView.findViewById(R.id.tv_manu_name) as TextView
            textViewName.text = data.name

            // Names are compared exactly and with case, so "gas" goes to the else branch. A null
            // name makes the safe call give null, and the !! then throws a NullPointerException.
            if (data.name?.equals("Gas")!!){
                itemView.findViewById<ImageView>(R.id.menu_icon).setImageResource(R.drawable.ic_gas_bill)
            }
            else if (data.name?.equals("Water")!!){
                itemView.findViewById<ImageView>(R.id.menu_icon).setImageResource(R.drawable.water)
            }
            else if (data.name?.equals("Loan Repayment")!!){
                itemView.findViewById<ImageView>(R.id.menu_icon).setImageResource(R.drawable.loan_repayment)
            }
            else if (data.name?.equals("Fastag")!!){
                itemView.findViewById<ImageView>(R.id.menu_icon).setImageResource(R.drawable.ic_fastag)
            }
            else if (data.name?.equals("DTH")!!){
                itemView.findViewById<ImageView>(R.id.menu_icon).setImageResource(R.drawable.ic_dth)
            }
            else if (data.name?.equals("Electricity")!!){
                itemView.findViewById<ImageView>(R.id.menu_icon).setImageResource(R.drawable.ic_electricity_bill)
            }
            else if (data.name?.equals("Broadband Postpaid")!!){
                itemView.findViewById<ImageView>(R.id.menu_icon).setImageResource(R.drawable.broadband_postpaid)
            }
            else if (data.name?.equals("Education Fees")!!){
                itemView.findViewById<ImageView>(R.id.menu_icon).setImageResource(R.drawable.education_fees)
            }
            else if (data.name?.equals("LPG Gas")!!){
                // Several categories reuse one drawable, such as gas for LPG Gas and
                // life_insurance for every insurance type.
                itemView.findViewById<ImageView>(R.id.menu_icon).setImageResource(R.drawable.ic_gas_bill)
            }
            else if (data.name?.equals("Mobile Prepaid")!!){
                itemView.findViewById<ImageView>(R.id.menu_icon).setImageResource(R.drawable.ic_mobile_recharge)
            }
            else if (data.name?.equals("Life Insurance")!!){
                itemView.findViewById<ImageView>(R.id.menu_icon).setImageResource(R.drawable.life_insurance)
            }
            else if (data.name?.equals("Landline Postpaid")!!){
                itemView.findViewById<ImageView>(R.id.menu_icon).setImageResource(R.drawable.ic_landline)
            }
            else if (data.name?.equals("Mobile Postpaid")!!){
                itemView.findViewById<ImageView>(R.id.menu_icon).setImageResource(R.drawable.ic_postpaid)
            }
            else if (data.name?.equals("Cable TV")!!){
                itemView.findViewById<ImageView>(R.id.menu_icon).setImageResource(R.drawable.ic_dth)
            }
            else if (data.name?.equals("Health Insurance")!!){
                itemView.findViewById<ImageView>(R.id.menu_icon).setImageResource(R.drawable.life_insurance)
            }
            else if (data.name?.equals("Housing Society")!!){
                itemView.findViewById<ImageView>(R.id.menu_icon).setImageResource(R.drawable.loan_repayment)
            }
            else if (data.name?.equals("Insurance")!!){
                itemView.findViewById<ImageView>(R.id.menu_icon).setImageResource(R.drawable.life_insurance)
            }
            else if (data.name?.equals("Municipal Taxes")!!){
                itemView.findViewById<ImageView>(R.id.menu_icon).setImageResource(R.drawable.ic_bank_book)
            }
            else {
                // Clearing the icon stops a recycled row from keeping the icon of the category it
                // showed before.
                itemView.findViewById<ImageView>(R.id.menu_icon).setImageDrawable(null)
            }

            // The listener is set on the whole row, so a tap anywhere on it reaches onClick.
            itemView.setOnClickListener(this)
        }
    }
}

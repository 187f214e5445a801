/*
 * Binds a list of MyMargins into RecyclerView rows that show an operator's margin and surcharge
 * figures, each followed by a unit suffix. Which tiers appear depends on the logged-in user's
 * type, read from UserPref on every bind. onCreateViewHolder inflates row_my_margins and gives
 * each ViewHolder the shared listener. onBindViewHolder passes the item at the position to
 * bindItems, which fills the texts and makes the holder the click handler for the row container.
 * Clicks are passed on to the listener with the holder's adapter position.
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
import com.fenmenix.model.response.MyMargins
import com.fenmenix.utils.UserType
import com.fenmenix.utils.pref.UserPref

/**
 * The list is read by position during binding, and its size is the item count, so the rows match
 * the list's order one for one.
 */
class MarginSurchargeAdapter(
    val context: Context,
    val items: List<MyMargins>, var itemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<MarginSurchargeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(context).inflate(
            R.layout.row_my_margins,
            parent, false
        )
        return ViewHolder(
            v,
            itemClickListener
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(itemView: View, var clickListener: OnItemClickListener) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        fun bindItems(data: MyMargins) {
            itemView.findViewById<TextView>(R.id.tv_operatorName).text = data.v_operator_name
            // Unit suffix appended to every margin and surcharge value
            val marginType: String
            // The match is exact and case-sensitive: with margin "2.5", type "Amount" shows "2.5
            // INR", "Percentage" shows "2.5 %", and any other type leaves the number with no
            // suffix.
            if (data.e_margin_type.equals("Amount")) {
                marginType = " INR"
            } else if (data.e_margin_type.equals("Percentage")) {
                marginType = " %"
            } else marginType = ""
            // A distributor sees all three tiers: its own figures in the self fields, then the
            // reseller and retailer figures. If the user type matches none of the three branches,
            // no text is set and the row keeps what the layout gives it.
            if (UserPref.loginUser?.userType.equals(UserType.DISTRIBUTOR)) {
                itemView.findViewById<TextView>(R.id.tv_selfMargin).text =
                    data.d_distributor_margin + marginType
                itemView.findViewById<TextView>(R.id.tv_resellerMargin).text =
                    data.d_reseller_margin + marginType
                itemView.findViewById<TextView>(R.id.tv_retailerMargin).text =
                    data.d_retailer_margin + marginType

                itemView.findViewById<TextView>(R.id.tv_selfSurcharge).text =
                    data.d_distributor_surcharge + marginType
                itemView.findViewById<TextView>(R.id.tv_resellerSurcharge).text =
                    data.d_reseller_surcharge + marginType
                itemView.findViewById<TextView>(R.id.tv_retailerSurcharge).text =
                    data.d_retailer_surcharge + marginType
            } else if (UserPref.loginUser?.userType.equals(UserType.RESELLER)) {
                itemView.findViewById<TextView>(R.id.tv_selfMargin).text =
                    data.d_reseller_margin + marginType
                itemView.findViewById<TextView>(R.id.tv_retailerMargin).text =
                    data.d_retailer_margin + marginType
                itemView.findViewById<LinearLayout>(R.id.ll_resellerMargin).visibility = View.GONE

                itemView.findViewById<TextView>(R.id.tv_selfSurcharge).text =
                    data.d_reseller_surcharge + marginType
                itemView.findViewById<TextView>(R.id.tv_retailerSurcharge).text =
                    data.d_retailer_surcharge + marginType
                itemView.findViewById<LinearLayout>(R.id.ll_resellerSurcharge).visibility = View.GONE
            } else if (UserPref.loginUser?.userType.equals(UserType.RETAILER)) {
                itemView.findViewById<TextView>(R.id.tv_selfMargin).text =
                    data.d_retailer_margin + marginType
                itemView.findViewById<LinearLayout>(R.id.ll_resellerMargin).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_retailerMargin).visibility = View.GONE

                itemView.findViewById<TextView>(R.id.tv_selfSurcharge).text =
                    data.d_retailer_surcharge + marginType
                itemView.findViewById<LinearLayout>(R.id.ll_resellerSurcharge).visibility =
                    View.GONE
                itemView.findViewById<LinearLayout>(R.id.ll_retailerSurcharge).visibility =
                    View.GONE
            }
            // Set on each bind. Because the holder itself is the handler, onClick reads whatever
            // adapter position the holder has when the tap happens.
            itemView.findViewById<LinearLayout>(R.id.ll_myMarginView).setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // The view passed is the tapped container, and the position can be used to index the
            // adapter's items list.
            clickListener.onItemClick(view!!, this.adapterPosition)
        }
    }

    /**
     * Receives the clicked view and the row position. The same listener instance is shared by
     * every holder this adapter creates.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}

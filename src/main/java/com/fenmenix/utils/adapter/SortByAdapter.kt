/*
 * Shows a list of SortBy options in a RecyclerView and marks one row as selected.
 * onCreateViewHolder inflates a row and passes both listeners to the holder. onBindViewHolder then
 * hands the item, its position and selectedItem to bindItems, which sets the text, highlight and
 * checkbox and registers the holder for events. The holder forwards row clicks and checkbox
 * changes, with the position, to the listeners given to the constructor, which decide what
 * follows.
 */
package com.fenmenix.utils.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fenmenix.R
import com.fenmenix.model.response.SortBy

class SortByAdapter(val context: Context, val items: List<SortBy>, var itemClickListener: OnItemClickListener, var itemCheckedListener: OnCheckedChangeListener) :
        RecyclerView.Adapter<SortByAdapter.ViewHolder>() {
    /**
     * Position of the highlighted row; it starts at 0, so the first row is selected at first. A
     * change shows only once rows are bound again.
     */
    var selectedItem: Int = 0

    /**
     * interface events
     */

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    interface OnCheckedChangeListener {
        fun onItemChecked(view: View, checked: Boolean, position: Int)
    }

    /**
     * Forwards row clicks and checkbox changes to the adapter's listeners.
     */
    class ViewHolder(itemView: View, var clickListener: OnItemClickListener, var checkedListener: OnCheckedChangeListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        override fun onClick(view: View?) {
            // adapterPosition is read at click time, so it follows any moves made after the row
            // was bound.
            clickListener.onItemClick(view!!, adapterPosition)
        }

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            checkedListener.onItemChecked(buttonView!!, isChecked, adapterPosition)
        }

        /**
         * Compares selectedItem with position: the matching row gets a gray background and a
         * checked box, and every other row gets white and unchecked, so a reused holder loses its
         * old state. Clicks come from the ll_sortByValue layout, not the whole row.
         */
        fun bindItems(data: SortBy, context: Context, selectedItem: Int, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_sort_by).text = data.sortBy
            itemView.findViewById<CheckBox>(R.id.cb_sortBy).text = data.sortBy
            if (selectedItem == position) {
                itemView.findViewById<TextView>(R.id.tv_sort_by).setBackgroundColor(ContextCompat.getColor(context, R.color.gray))
                itemView.findViewById<CheckBox>(R.id.cb_sortBy).isChecked = true
            } else {
                itemView.findViewById<TextView>(R.id.tv_sort_by).setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                itemView.findViewById<CheckBox>(R.id.cb_sortBy).isChecked = false
            }

            itemView.findViewById<LinearLayout>(R.id.ll_sortByValue).setOnClickListener(this)
            itemView.findViewById<CheckBox>(R.id.cb_sortBy).setOnCheckedChangeListener(this)
        }
    }

    /**
     * All the override methods is from RecyclerView.Adapter
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(items[position], context, selectedItem, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.row_sort_by, parent, false)
        return ViewHolder(view, itemClickListener, itemCheckedListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}

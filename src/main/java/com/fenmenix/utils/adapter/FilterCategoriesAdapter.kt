/*
 * Shows a list of Categories as checkbox rows and passes each check change to a caller-supplied
 * listener, along with the row's adapter position. onCreateViewHolder inflates a row and gives the
 * adapter's listener to the new holder. onBindViewHolder copies the category name and selected
 * flag onto that row's checkbox. The checked state comes from Categories.selected on every bind,
 * so a recycled row always shows its current item's flag.
 */
package com.fenmenix.utils.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.fenmenix.R
import com.fenmenix.model.response.Categories

import kotlinx.android.synthetic.main.row_cateogry_list.view.*

/**
 * A simple [RecyclerView.Adapter] subclass.
 */
class FilterCategoriesAdapter(val context: Context, val items: List<Categories>, var itemCheckedListener: OnCheckedChangeListener): RecyclerView.Adapter<FilterCategoriesAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(items[position], context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.row_cateogry_list, parent, false)
        return ViewHolder(v, itemCheckedListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(itemView: View, var checkedListener: OnCheckedChangeListener): RecyclerView.ViewHolder(itemView), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        fun bindItems(data: Categories, context: Context) {
            itemView.cb_category.text = data.category
            // The listener is removed before isChecked is set, so a recycled row restoring its
            // state does not report a change for the wrong item. It is added back afterwards, so
            // only later toggles reach onCheckedChanged.
            itemView.cb_category.setOnCheckedChangeListener(null)
            itemView.cb_category.isChecked = data.selected
            itemView.cb_category.setOnCheckedChangeListener(this)
        }

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // adapterPosition is read at toggle time, so the position reported is the row's
            // current one, not the position it had when bound.
            checkedListener.onItemChecked(buttonView!!, isChecked, adapterPosition)
        }

        override fun onClick(view: View?) {

        }
    }

    interface OnItemClickListener{
        fun onItemClick(view: View, position: Int)
    }

    interface OnCheckedChangeListener{
        fun onItemChecked(view: View, checked: Boolean, position: Int)
    }
}

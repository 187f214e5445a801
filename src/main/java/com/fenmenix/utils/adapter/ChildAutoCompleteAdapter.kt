/*
 * Adapts a list of ChildUser records for an auto-complete text view, showing each as its firm name
 * alone or as id, firm name and user type. The constructor list stays the unfiltered source, while
 * mChildUser holds what the last filter pass kept. Count, item, id and view lookups all read
 * mChildUser. Filtering matches the query against id, firm name or user type, and publishing swaps
 * in the result and redraws.
 */
package com.fenmenix.utils.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.fenmenix.model.response.ChildUser

class ChildAutoCompleteAdapter(
    context: Context,
    private val layoutResource: Int,
    private val childUser: MutableList<ChildUser>
) : ArrayAdapter<ChildUser>(context, layoutResource, childUser), Filterable {

    /**
     * Starts as the same list as childUser and is replaced by each published filter result, so
     * positions index the filtered list.
     */
    private var mChildUser: MutableList<ChildUser> = childUser

    override fun getCount(): Int {
        return mChildUser.size
    }

    override fun getItem(position: Int): ChildUser? {
        return mChildUser[position]
    }

    override fun getItemId(position: Int): Long {
        // Parses biId as a number, so "42" gives 42L; a null or non-numeric biId throws.
        return mChildUser[position].biId!!.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            val layoutInflater = LayoutInflater.from(context)
            view = layoutInflater.inflate(layoutResource, parent, false)
        }
        val textView = view as TextView
        // A biId of "-1" shows only the firm name; otherwise biId "7", firm "North", type "dealer"
        // shows "7 - North (dealer)".
        if (mChildUser[position].biId == "-1") {
            textView.text = mChildUser[position].vFirmName
        } else {
            textView.text = "${mChildUser[position].biId} - ${mChildUser[position].vFirmName} (${mChildUser[position].eUsertype})"
        }
        return view
    }

    override fun getFilter(): Filter? {
        return object : Filter() {

            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // Both the query and each field are lowercased, so matching ignores case and works
                // on substrings.
                val filterString = charSequence?.toString()?.toLowerCase()
                val filterResults = FilterResults()
                filterResults.values = when {
                    // An empty or null query restores the whole source list instead of matching
                    // nothing.
                    filterString.isNullOrEmpty() -> childUser
                    else -> childUser.filter {
                        it.biId!!.toLowerCase().contains(filterString)
                                || it.vFirmName!!.toLowerCase().contains(filterString)
                                || it.eUsertype!!.toLowerCase().contains(filterString)
                    }.toMutableList()
                }

                return filterResults

            }

            override fun publishResults(charSequence: CharSequence?, results: FilterResults) {
                // The cast holds because both branches above store a MutableList.
                mChildUser = results.values as MutableList<ChildUser>
                notifyDataSetChanged()
            }
        }
    }
}

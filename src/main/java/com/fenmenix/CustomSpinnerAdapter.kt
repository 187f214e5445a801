/*
 * Adapts a list of StateResp items for a Spinner, so the selected item is the whole StateResp
 * while each row shows only its name. ArrayAdapter builds or recycles each row, then its text is
 * replaced.
 */
package com.fenmenix

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.fenmenix.model.response.StateResp

// Spinner of states, cities or banks: shows the name, selectedItem is the StateResp
class CustomSpinnerAdapter(context: Context, @LayoutRes layout: Int, items: ArrayList<StateResp>) :
    ArrayAdapter<StateResp>(context, layout, items) {

    /**
     * The cast needs the layout resource's root to be a TextView; a null item sets null text,
     * which shows blank.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getView(position, convertView, parent) as TextView).apply { text = getItem(position)?.name }

    /**
     * Same replacement for the open list; without it each row would show the item's toString().
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        (super.getDropDownView(position, convertView, parent) as TextView).apply { text = getItem(position)?.name }
}

/*
 * Adapter for the service provider spinner in which entry 0 is a non-selectable hint. The hint is
 * disabled through isEnabled and drawn gray in the dropdown, while every other entry uses the
 * primary text color.
 */
package com.fenmenix.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenmenix.R

class ElectricityBillActivitySetServiceProviderAdapterSpinnerArrayAdapterClosure internal constructor(
    private val activity: ElectricityBillActivity,
    context: Context,
    resource: Int,
    objects: MutableList<String>

) : ArrayAdapter<String>(context, resource, objects) {

    // Position 0 is the hint entry and cannot be selected
    override fun isEnabled(position: Int): Boolean= position != 0
    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // The inflated view is cast to TextView, which throws if the resource layout has a
        // different root.
        val view = super.getDropDownView(position, convertView, parent)
        val tv = view as TextView
        // Both branches set a color because recycled views keep their old color; for example, row
        // 0 is gray and row 2 is primary_text.
        if (position == 0)
            tv.setTextColor(ContextCompat.getColor(activity, R.color.gray))
        else
            tv.setTextColor(ContextCompat.getColor(activity, R.color.primary_text))
        return view
    }
}

/*
 * Spinner adapter that treats position 0 as a hint: that row cannot be picked and is drawn gray in
 * the dropdown, and every other row uses the primary text colour.
 */
package com.fenmenix.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenmenix.R

class RegisterActivitySetStateAdapterSpinnerArrayAdapterClosure(
    private val activity: RegisterActivity,
    context: Context,
    resource: Int,
    list: MutableList<String>
) : ArrayAdapter<String>(context, resource, list) {
    // The first entry is the placeholder hint and cannot be selected
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast requires the row layout's root to be a TextView, or a ClassCastException is
        // thrown.
        val view: TextView = super.getDropDownView(position, convertView, parent) as TextView
        // Both branches set a colour because a recycled convertView may still carry the other
        // colour.
        if (position == 0) {
            view.setTextColor(ContextCompat.getColor(activity, R.color.gray))
        } else {
            view.setTextColor(ContextCompat.getColor(activity, R.color.primary_text))
        }
        return view
    }
}

/*
 * Spinner adapter for the child-user list in which position 0 acts as a hint: its drop-down row is
 * drawn gray and cannot be selected, while every other row uses the primary text color.
 */
package com.fenmenix.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenmenix.R

class ReportGenerateActivitySetChildUserSpinnerArrayAdapter1(
    private val activity: ReportGenerateActivity,
    context: Context,
    layoutResourceId: Int,
    objects: List<String>
) : ArrayAdapter<String>(context, layoutResourceId, objects) {
    /**
     * Colors are set on each call because convertView may be a recycled row that still carries the
     * other color.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        val tv = view as TextView
        if (position == 0) {
            // Set the hint text color gray
            tv.setTextColor(ContextCompat.getColor(activity, R.color.gray))
        } else {
            tv.setTextColor(ContextCompat.getColor(activity, R.color.primary_text))
        }
        return view
    }

    /**
     * Returning false for position 0 keeps the hint from being chosen in the drop-down.
     */
    override fun isEnabled(position: Int): Boolean {
        // Disable the first item from Spinner
        // First item will be use for hint
        return position != 0
    }
}

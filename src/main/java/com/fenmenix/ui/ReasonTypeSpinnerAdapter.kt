/*
 * Spinner adapter whose first entry is a hint the user cannot pick: the drop-down greys it out and
 * disables it. Other entries use the primary text colour and may wrap onto several lines.
 */
package com.fenmenix.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenmenix.R

class ReasonTypeSpinnerAdapter(
    private val activity: ComplainActivity,
    private val serviceType: Array<String>,
    context: Context,
    resource: Int,
    objects: Array<String>
) : ArrayAdapter<String>(context, resource, objects) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (super.getDropDownView(position, convertView, parent) as TextView).apply {
            this.isSingleLine = false
            // Single-line mode is turned off again in a posted runnable, so the change is applied
            // once more after the current layout pass.
            post {
                this.isSingleLine = false
            }
            // The first entry is a hint, shown greyed out
            if (position == 0) {
                setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.gray))
            } else {
                setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.primary_text))
            }
        }
    }

    override fun isEnabled(position: Int): Boolean {
        // Returning false for index 0 keeps the hint from being selected in the drop-down, while
        // every later index stays selectable.
        return position != 0
    }
}

/*
 * Rows come from items, and the hint must be the caller's item 0, because color and enabling are
 * decided by position alone.
 */
package com.fenmenix.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.fenmenix.R

// Spinner of PaymentRequestActivity (payment modes, admin banks, user banks): the first row is a disabled, gray hint
class PaymentMethodSpinnerAdapter(
    context: Context,
    list: ArrayList<String>,
    private val activity: PaymentRequestActivity,
    @LayoutRes resource: Int,
    items: ArrayList<String>
) : ArrayAdapter<String>(context, resource, items) {

    /**
     * Both branches set a color because drop-down views are recycled, and a row reused from
     * position 0 would otherwise stay gray. The resource layout's root must be a TextView, or the
     * cast throws.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val mView = super.getDropDownView(position, convertView, parent)
        val mTextView = mView as TextView
        if (position == 0) {
            mTextView.setTextColor(ContextCompat.getColor(activity, R.color.gray))
        } else {
            mTextView.setTextColor(ContextCompat.getColor(activity, R.color.primary_text))
        }
        return mView
    }

    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }
}

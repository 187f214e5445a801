/*
 * Handles a click by hiding the keyboard, then opening a date picker whose result fills the
 * activity's recharge-month field.
 */
package com.fenmenix.ui

import android.view.View
import com.livinglifetechway.k4kotlin.hideKeyboard
import com.fenmenix.utils.formatTo
import com.fenmenix.utils.openDatePicker
import com.fenmenix.utils.toEditable

internal class CheckStatusActivityOnCreateClosure5(private val activity: CheckStatusActivity): View.OnClickListener {
    public override fun onClick(v: View) {
        activity.hideKeyboard()
        // The callback replaces the field's text with the picked date as abbreviated month, hyphen
        // and four-digit year.
        activity.openDatePicker { date ->
            activity.mBinding.etRechargeMonth.text = date.formatTo("MMM-yyyy").toEditable()
        }
    }
}

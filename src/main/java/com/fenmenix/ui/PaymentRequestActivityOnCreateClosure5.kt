/*
 * Opens a date picker on click and writes the chosen date into the deposited-date field, formatted
 * as "dd MMM,yyyy".
 */
package com.fenmenix.ui

import android.view.View
import com.fenmenix.utils.formatTo
import com.fenmenix.utils.openDatePicker
import com.fenmenix.utils.toEditable

class PaymentRequestActivityOnCreateClosure5(private val activity: PaymentRequestActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.openDatePicker {
            activity.mBinding.etDepositedDate.text = it.formatTo("dd MMM,yyyy").toEditable()
        }
    }
}

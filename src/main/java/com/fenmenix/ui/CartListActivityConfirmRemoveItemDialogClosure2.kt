/*
 * Click listener that dismisses the wrapped dialog; reading the Lazy value first creates it if
 * needed.
 */
package com.fenmenix.ui

import android.view.View
import com.fenmenix.CustomDialog

internal class CartListActivityConfirmRemoveItemDialogClosure2(private val feedbackDialogUi: Lazy<CustomDialog?>) : View.OnClickListener {
    override fun onClick(view: View?) {
        feedbackDialogUi.value?.dialog?.dismiss()
    }
}

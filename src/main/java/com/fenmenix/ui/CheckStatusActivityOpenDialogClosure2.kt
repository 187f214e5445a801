/*
 * Click listener that closes the dialog held by a lazily created CustomDialog.
 */
package com.fenmenix.ui

import android.view.View
import com.fenmenix.CustomDialog

internal class CheckStatusActivityOpenDialogClosure2(private val feedbackDialogUi: Lazy<CustomDialog?>):
    View.OnClickListener {
    public override fun onClick(v: View) {
        // Reading value creates the CustomDialog if needed, and a null dialog is skipped.
        feedbackDialogUi.value?.dialog?.dismiss()
    }
}

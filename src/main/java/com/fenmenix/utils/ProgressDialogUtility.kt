/*
 * Holds at most one progress dialog in a shared field.
 */
package com.fenmenix.utils

import android.app.ProgressDialog
import android.content.Context

// One progress dialog at a time, shown while a request runs
object ProgressDialogUtility {

    private var progressDialog: ProgressDialog? = null

    fun show(context: Context) {
        dismiss()
        progressDialog = ProgressDialog(context).apply {
            setMessage("Please wait...")
            setCancelable(false)
            show()
        }
    }

    /**
     * Errors from dismissing are printed and swallowed, and the field is cleared anyway, so a
     * second call does nothing.
     */
    fun dismiss() {
        try {
            progressDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        progressDialog = null
    }
}

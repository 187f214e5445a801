/*
 * Shared single-instance dialog click listener whose handler does nothing for any button.
 */
package com.fenmenix.ui

import android.content.DialogInterface

internal object MainScreenActivityShowPaymentStatusDialogClosure
        : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}

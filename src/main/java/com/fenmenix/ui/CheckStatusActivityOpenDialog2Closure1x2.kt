/*
 * Dialog button handler that shows an "OK" toast on the activity and does nothing to the dialog
 * itself.
 */
package com.fenmenix.ui

import android.content.DialogInterface
import com.livinglifetechway.k4kotlin.toastNow

internal class CheckStatusActivityOpenDialog2Closure1x2(private val activity: CheckStatusActivity) :
        Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        activity.toastNow("OK")
    }
}

/*
 * Stateless dialog handler, kept as one object, that only dismisses the dialog it receives.
 */
package com.fenmenix.ui

import android.content.DialogInterface

internal object CheckStatusActivityOpenDialog2Closure1x3 : Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}

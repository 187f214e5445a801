package com.fenmenix.ui

import android.content.DialogInterface
import kotlin.jvm.internal.Lambda

internal object CheckStatusActivityOpenDialog2Closure1x3 : Lambda<Unit>(1), Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }
}

package com.fenmenix.ui

import android.content.DialogInterface
import com.livinglifetechway.k4kotlin.toastNow
import kotlin.jvm.internal.Lambda

internal class CheckStatusActivityOpenDialog2Closure1x2(private val activity: CheckStatusActivity) : Lambda<Unit>(1),
        Function1<DialogInterface, Unit> {
    override fun invoke(dialog: DialogInterface) {
        activity.toastNow("OK")
    }
}

package com.fenmenix.ui

import android.view.View
import com.fenmenix.CustomDialog
import kotlin.Lazy
import kotlin.reflect.KProperty

internal class CheckStatusActivityOpenDialogClosure2(private val feedbackDialogUi: Lazy<CustomDialog?>, private val feedbackDialogUiMetadata: KProperty<*>):
    View.OnClickListener {
    public override fun onClick(v: View) {
        feedbackDialogUi.value?.dialog?.dismiss()
    }
}

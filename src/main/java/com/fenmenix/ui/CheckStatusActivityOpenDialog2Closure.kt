/*
 * Fills an Anko alert builder for CheckStatusActivity with a custom content view, an OK button
 * whose handler holds the activity, and a Cancel button.
 */
package com.fenmenix.ui

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.customView

internal class CheckStatusActivityOpenDialog2Closure(internal val activity: CheckStatusActivity) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        builder.customView(CheckStatusActivityOpenDialog2Closure1x1)
        // A new OK handler is made on each invoke so it carries this activity, while the view and
        // Cancel handler are shared single objects.
        builder.positiveButton("OK", CheckStatusActivityOpenDialog2Closure1x2(activity))
        builder.negativeButton("Cancel", CheckStatusActivityOpenDialog2Closure1x3)
    }
}

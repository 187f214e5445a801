package com.fenmenix.utils

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

// Messages for the user: a snackbar on the screen's view, or a dialog with OK
object AppAlert {

    fun show(view: View, message: String?) {
        Snackbar.make(view, message ?: "", Snackbar.LENGTH_LONG).show()
    }

    fun show(view: View, @StringRes message: Int) {
        show(view, view.context.getString(message))
    }

    fun showDialog(activity: Activity, message: String) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}

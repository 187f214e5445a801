package com.fenmenix

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.AnkoContext

// A message with an OK and a cancel button (hidden when its text is empty); shows itself when built
class CustomDialog(ui: AnkoContext<View>, message: String, okText: String, cancelText: String) {

    val okButton: Button = Button(ui.ctx).apply { text = okText }
    val cancelButton: Button = Button(ui.ctx).apply {
        text = cancelText
        visibility = if (cancelText.isEmpty()) View.GONE else View.VISIBLE
    }
    val dialog: AlertDialog

    init {
        val layout = LinearLayout(ui.ctx).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(ui.ctx).apply { text = message })
            addView(okButton)
            addView(cancelButton)
        }
        dialog = AlertDialog.Builder(ui.ctx).setView(layout).setCancelable(false).show()
    }
}

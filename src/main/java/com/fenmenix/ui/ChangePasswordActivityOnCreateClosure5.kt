/*
 * Click handler that asks the user to confirm logout in an alert dialog before leaving
 * ChangePasswordActivity.
 */
package com.fenmenix.ui

import android.content.Intent
import android.view.View
import org.jetbrains.anko.alert
import org.jetbrains.anko.intentFor

class ChangePasswordActivityOnCreateClosure5(private val activity: ChangePasswordActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.alert {
            title = "Example Topup"
            message = "Do you want to logout?"
            // Yes restarts LoginActivity in a fresh task, clearing this one, and finishes the
            // activity. No only dismisses the dialog and leaves the screen as it was.
            positiveButton("Yes") {
                val intent = activity.intentFor<LoginActivity>()
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
                activity.finish()
            }
            negativeButton("No") {it.dismiss()}
        }.show()
    }
}

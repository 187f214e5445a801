/*
 * Shows a yes/no logout dialog when a view is clicked; choosing yes opens the login screen and
 * finishes the current activity.
 */
package com.fenmenix.ui

import android.app.Activity
import android.view.View
import org.jetbrains.anko.alert
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop

class LogoutClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.alert {
            title = "Demo Topup"
            message = "Do you want to logout?"
            positiveButton("Yes") {
                // Clearing the task and starting a new one empties the back stack, so Back cannot
                // return to screens shown before logout.
                activity.startActivity(activity.intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask())
                activity.finish()
            }
            negativeButton("No") {
                it.dismiss()
            }
        }.show()
    }
}

/*
 * Click listener that asks the user to confirm logout. Yes opens LoginActivity with the task
 * cleared and finishes the activity, while No only closes the alert.
 */
package com.fenmenix.ui

import android.view.View
import org.jetbrains.anko.alert
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop

internal class CheckStatusActivityOnCreateClosure2(private val activity: CheckStatusActivity):
    View.OnClickListener {
    override fun onClick(view: View) {
        // A new alert is built and shown on each click, so nothing carries over between clicks.
        activity.alert {
            title = "Acme Topup"
            message = "Do you want to logout?"
            positiveButton("Yes") {
                activity.startActivity(activity.intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask())
                activity.finish()
            }
            negativeButton("No") {
                it.dismiss()
            }
        }.show()
    }
}

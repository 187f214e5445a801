/*
 * Asks for logout confirmation in an Anko alert dialog when clicked. Choosing Yes opens
 * LoginActivity in a new task with the back stack cleared and finishes this activity, so Back
 * cannot return here. Choosing No only dismisses the dialog.
 */
package com.fenmenix.ui

import android.content.Intent
import android.view.View
import org.jetbrains.anko.alert
import org.jetbrains.anko.intentFor

class PaymentRequestActivityOnCreateClosure3(private val activity: PaymentRequestActivity) : View.OnClickListener {

    override fun onClick(v: View?) {

        activity.alert {
            title = "Acme Topup"
            message = "Do you want to logout?"
            positiveButton("Yes") {
                activity.startActivity(activity.intentFor<LoginActivity>().apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                })
                activity.finish()
            }

            negativeButton("No") {
                it.dismiss()
            }
        }.show()
    }
}

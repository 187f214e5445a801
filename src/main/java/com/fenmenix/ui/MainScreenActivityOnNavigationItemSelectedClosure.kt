/*
 * Configures the logout confirmation dialog for MainScreenActivity. Yes switches to LoginActivity
 * and finishes this activity, and No dismisses the dialog.
 */
package com.fenmenix.ui

import android.content.DialogInterface
import android.content.Intent

import org.jetbrains.anko.AlertBuilder

class MainScreenActivityOnNavigationItemSelectedClosure(private val activity: MainScreenActivity) :
    (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        builder.apply {
            title = "Example Topup"
            message = "Do you want to logout?"
            positiveButton("Yes") {
                activity.apply {
                    startActivity(Intent(activity, LoginActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        // NEW_TASK together with CLEAR_TASK clears the existing task, so Back from
                        // the login screen cannot return here.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    })
                    finish()
                }
            }
            negativeButton("No") {
                it.dismiss()
            }
        }
    }
}

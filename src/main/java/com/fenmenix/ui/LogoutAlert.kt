/*
 * Builds the logout confirmation dialog for the activity held by outer. Yes opens LoginActivity
 * and finishes that activity, while No passes the dialog to DismissNoAction, which dismisses it.
 */
package com.fenmenix.ui

import android.content.DialogInterface

import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop

class LogoutAlert(private val outer: MobileRechargeActivityOnCreateClosure2) : (AlertBuilder<DialogInterface>) -> Unit{
    override fun invoke(builder: AlertBuilder<DialogInterface>) {
        builder.apply {
            title = "Nirmal Recharge"
            message = "Do you want to logout?"
            positiveButton("Yes"){
                with(outer.activity){
                    // The NEW_TASK and CLEAR_TASK flags together empty the existing task, so
                    // pressing Back on the login screen cannot return to the recharge screens.
                    startActivity(intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask())
                    finish()
                }
            }
            negativeButton("No", DismissNoAction)
        }
    }
}

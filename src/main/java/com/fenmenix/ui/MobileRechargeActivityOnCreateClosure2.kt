/*
 * Shows the LogoutAlert dialog on click, passing itself so the dialog can reach the activity.
 */
package com.fenmenix.ui

import android.view.View

import org.jetbrains.anko.alert

class MobileRechargeActivityOnCreateClosure2(val activity:MobileRechargeActivity): View.OnClickListener{
    override fun onClick(view: View?) {
        activity.alert(LogoutAlert(this)).show()
    }
}

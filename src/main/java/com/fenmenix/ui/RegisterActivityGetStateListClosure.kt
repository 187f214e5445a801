/*
 * Registers the handlers for the request that loads the states shown on the registration screen.
 * The completion handler dismisses the progress dialog. On a 200 reply, the body's status string
 * picks the branch. "Success" fills the activity's stateList, puts a hint entry in front and
 * builds the spinner adapter. "Error" shows the server message. "LoginError" signs the user out
 * and restarts at the login screen. A failed call is reported through errorMessage under the
 * "getStateList" tag.
 */
package com.fenmenix.ui

import android.content.Intent
import android.widget.LinearLayout
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.model.response.StateResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.intentFor

/**
 * The activity supplies stateList, the views and navigation, while requestString is only passed on
 * to errorMessage when the call fails.
 */
class RegisterActivityGetStateListClosure(val activity: RegisterActivity, val requestString: String) :
        Function1<RetrofitCallback<CommonResponse<List<StateResp>>>, Unit> {
    override fun invoke(rCall: RetrofitCallback<CommonResponse<List<StateResp>>>) {
        rCall.onCompleted { call, response, e ->
            ProgressDialogUtility.dismiss()
        }
        rCall.on200Ok { call, response ->
            when (response?.body()?.status) {
                "Success" -> {
                    // States are appended after whatever stateList already holds, because the list
                    // is not cleared here.
                    response?.body()?.data?.forEach {
                        activity.stateList.add(it)
                    }

                    // Placeholder entry shown first in the spinner
                    var resp = StateResp()
                    resp.id = "0"
                    resp.name = activity.getString(R.string.hint_select_state)
                    // Inserting at index 0 after the loop puts the hint first, so states A and B
                    // give [hint, A, B], and the adapter disables position 0.
                    activity.stateList.add(0, resp)

                    // The adapter is built only after the hint is inserted, so that position 0 is
                    // the hint row.
                    activity.setStateAdapter()
                }
                "Error" -> {
                    AppAlert.show(activity.findViewById<LinearLayout>(R.id.ll_registerView), response?.body()?.message)
                }
                "LoginError" -> {
                    // The login flag is cleared before the message and the redirect, so the app no
                    // longer treats the user as logged in.
                    UserPref.userLogin = false
                    AppAlert.show(activity.findViewById<LinearLayout>(R.id.ll_registerView), response?.body()?.message)
                    val intent = activity.intentFor<LoginActivity>()
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // NEW_TASK together with CLEAR_TASK empties the current task, so LoginActivity
                    // becomes its only activity, and finish() also closes this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
        }
        rCall.onFailureCallback { call, e ->
            errorMessage(
                activity.applicationContext!!,
                activity.findViewById<LinearLayout>(R.id.ll_registerView),
                e!!,
                "getStateList",
                requestString,
            )
        }
    }
}

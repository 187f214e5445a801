/*
 * Sets up the callbacks for one change-password request, as a function applied to a
 * RetrofitCallback. Completion and failure both dismiss the shared progress dialog. A 200 response
 * is routed by the body's status string to an alert, and on Success or LoginError it also sends
 * the user to LoginActivity and finishes this activity. Failures go to errorMessage with the
 * "changePassword" label and the request string.
 */
package com.fenmenix.ui

import android.content.Intent
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.intentFor

class ChangePasswordActivityChangePasswordClosure(val activity: ChangePasswordActivity, val requestString: String) : (RetrofitCallback<CommonResponse<Any>>) -> Unit {
    override fun invoke(callback: RetrofitCallback<CommonResponse<Any>>) {
        callback.onCompleted { _, _, _ ->
            ProgressDialogUtility.dismiss()
        }
        callback.on200Ok { _, response ->
            when (response?.body()?.status) {
                "Error" -> AppAlert.show(activity.mBinding.root, response?.body()?.message)
                "Success" -> {
                    AppAlert.show(activity.mBinding.root, response?.body()?.message)
                    val intent = activity.intentFor<LoginActivity>()
                    // These four flags launch LoginActivity in a new task and clear the old one,
                    // so Back cannot return to this screen; CLEAR_TASK only takes effect together
                    // with NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(intent)
                    activity.finish()
                }
                "LoginError" -> {
                    AppAlert.show(activity.mBinding.root, response?.body()?.message)
                    // Only this branch resets the stored login flag before redirecting.
                    UserPref.userLogin = false
                    val intent = activity.intentFor<LoginActivity>()
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
        }
        callback.onFailureCallback { _, e ->
            ProgressDialogUtility.dismiss()
            errorMessage(activity.applicationContext!!, activity.mBinding.root, e!!, "changePassword", requestString)
        }
    }

}

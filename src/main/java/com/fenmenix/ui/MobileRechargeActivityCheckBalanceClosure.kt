/*
 * Handles the balance check reply by setting up the callback passed to invoke. When the call
 * completes, the progress dialog is dismissed. A 200 reply is routed by its status string, and a
 * failure is reported with the tag "checkBalance" and the request text. On success it shows the
 * balance and then asks the activity for its alert message, so the alert request starts only after
 * a successful balance check.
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

class MobileRechargeActivityCheckBalanceClosure(
    private val activity: MobileRechargeActivity,
    private val requestString: String,
) : ((RetrofitCallback<CommonResponse<Any>>) -> Unit) {

    override fun invoke(retrofitCallback: RetrofitCallback<CommonResponse<Any>>) {

        // Dismissing here rather than in each branch means no status branch has to close the
        // dialog itself.
        retrofitCallback.onCompleted { _, _, _ -> ProgressDialogUtility.dismiss() }
        retrofitCallback.on200Ok { _, response ->
            when (response?.body()?.status) {
                "Success" -> {
                    activity.mBinding.tvBalance.text = "Balance : ${response?.body()?.data}"
                    activity.getAlertMessage()
                }
                "LoginError" -> {
                    UserPref.userLogin = false
                    AppAlert.show(activity.mBinding.root, response?.body()?.message)
                    // NEW_TASK with CLEAR_TASK makes the login screen the only activity in a fresh
                    // task, and finish() also closes this screen.
                    activity.startActivity(
                        activity.intentFor<LoginActivity>().apply {
                            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                    )
                    activity.finish()
                }
                "Error" -> {
                    AppAlert.show(activity.mBinding.root, response?.body()?.message)
                }
            }
        }
        retrofitCallback.onFailureCallback { _, e ->
            errorMessage(activity.applicationContext!!, activity.mBinding.root, e!!, "checkBalance", requestString)
        }
    }
}

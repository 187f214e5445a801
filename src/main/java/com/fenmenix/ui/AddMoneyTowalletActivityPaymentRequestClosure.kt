/*
 * Wires the result handling for a request whose 200 body is a CommonResponse carrying a list of
 * StateResp. Each invocation registers three handlers: completion dismisses the progress dialog,
 * the 200 handler branches on the status string, and the failure handler passes the error to
 * errorMessage. "Success" shows a toast and finishes the activity, "Error" shows the message in an
 * alert, and "LoginError" clears the stored login and restarts at LoginActivity.
 */
package com.fenmenix.ui

import android.content.Intent
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.model.response.StateResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.MyToast
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.intentFor

class AddMoneyTowalletActivityPaymentRequestClosure(private val activity: AddMoneyTowalletActivity, private val requestString: String) : (RetrofitCallback<CommonResponse<List<StateResp>>>) -> Unit {
    override fun invoke(callback: RetrofitCallback<CommonResponse<List<StateResp>>>) {
        callback.onCompleted { _, _, _ -> ProgressDialogUtility.dismiss() }

        callback.on200Ok { _, response ->
            val data = response?.body() ?: return@on200Ok
            when (data.status) {
                "Success" -> {
                    // A null message becomes an empty toast text rather than skipping the toast.
                    MyToast.show(activity.mBinding.root, data.message ?: "")
                    activity.finish()
                }
                "Error" -> {
                    AppAlert.show(activity.mBinding.root, data.message)
                }
                "LoginError" -> {
                    // The login flag is cleared first, so the saved state already reads logged out
                    // before LoginActivity starts.
                    UserPref.userLogin = false
                    AppAlert.show(activity.mBinding.root, data.message)
                    val intent = activity.intentFor<LoginActivity>()
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // CLEAR_TASK with NEW_TASK removes every activity in the task before
                    // LoginActivity starts, and finish() also closes this one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(intent)
                    activity.finish()

                }
            }
        }

        // The "paymentRequest" tag and the request string are passed along with the throwable for
        // reporting.
        callback.onFailureCallback { _, t ->
            errorMessage(activity.applicationContext!!, activity.mBinding.root, t!!, "paymentRequest", requestString)
        }
    }
}

/*
 * Wires the result handling for a request that returns a UPI payment string. Each invocation
 * registers three handlers on the given RetrofitCallback: completion, HTTP 200 and failure. On a
 * 200 body the status string picks the branch: "Success" hands the order id and payment URI to the
 * activity, "Error" shows the message, and "LoginError" clears the stored login and restarts at
 * LoginActivity.
 */
package com.fenmenix.ui

import android.content.Intent
import android.net.Uri
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.UpiPaymentResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.intentFor

class AddMoneyTowalletActivityHitGetUpiPaymentStringClosure(private val activity: AddMoneyTowalletActivity, private val requestString: String) : (RetrofitCallback<UpiPaymentResp>) -> Unit {
    override fun invoke(callback: RetrofitCallback<UpiPaymentResp>) {
        // The progress dialog is dismissed here, so no status branch below dismisses it itself.
        callback.onCompleted { _, _, _ -> ProgressDialogUtility.dismiss() }

        callback.on200Ok { _, response ->
            val data = response?.body() ?: return@on200Ok
            when (data.status) {
                "Success" -> {
                    // The order id is stored on the activity before onShareClick, so the activity
                    // already holds it when the URI is handed over.
                    activity.orderId = data.data?.orderId
                    activity.onShareClick(Uri.parse(data.data?.uri))
                }
                "Error" -> {
                    AppAlert.show(activity.mBinding.root, data.message)
                }
                "LoginError" -> {
                    // The stored login flag is cleared before the alert and the navigation.
                    UserPref.userLogin = false
                    AppAlert.show(activity.mBinding.root, data.message)
                    val intent = activity.intentFor<LoginActivity>()
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // NEW_TASK together with CLEAR_TASK clears the existing task, so LoginActivity
                    // becomes the root of a fresh task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(intent)
                    activity.finish()

                }
            }
        }

        // Failures go to errorMessage together with the "paymentRequest" tag and the original
        // request string.
        callback.onFailureCallback { _, t ->
            errorMessage(activity.applicationContext!!, activity.mBinding.root, t!!, "paymentRequest", requestString)
        }
    }
}

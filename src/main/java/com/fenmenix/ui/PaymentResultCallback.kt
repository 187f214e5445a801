/*
 * Attaches reply paths to a RetrofitCallback for a payment request, using the activity held by the
 * click listener. Completion goes to PaymentRequestActivityOnCreateClosure6x1x1, and a failure is
 * reported under "paymentRequest" with requestString. A 200 reply branches on its status text:
 * "Success" toasts and closes the screen, "Error" shows a snackbar, and "LoginError" clears the
 * login flag and restarts at LoginActivity.
 */
package com.fenmenix.ui

import android.content.Intent
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.model.response.StateResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.MyToast
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref

// Reply of sentPaymentRequest sent by PaymentRequestActivity's Request button
class PaymentResultCallback(private val listener: PaymentRequestOnClickListener, private val requestString: String) : (RetrofitCallback<CommonResponse<List<StateResp>>>) -> Unit {
    override fun invoke(callback: RetrofitCallback<CommonResponse<List<StateResp>>>) {
        val activity = listener.activity
        callback.onCompleted(PaymentRequestActivityOnCreateClosure6x1x1)
        callback.on200Ok { _, response ->
            when (response.body()?.status) {
                "Success" -> {
                    // MyToast uses the application context, so the message stays visible after
                    // finish() closes this activity on the next line.
                    MyToast.show(activity.mBinding.root, response.body()?.message ?: "")
                    activity.finish()
                }
                "Error" -> {
                    AppAlert.show(activity.mBinding.root, response.body()?.message)
                }
                "LoginError" -> {
                    UserPref.userLogin = false
                    AppAlert.show(activity.mBinding.root, response.body()?.message)
                    // NEW_TASK with CLEAR_TASK empties the back stack, so Back from login cannot
                    // reach the payment screens.
                    activity.startActivity(Intent(activity, LoginActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    })
                    activity.finish()
                }
            }
        }
        callback.onFailureCallback { _, t ->
            errorMessage(activity.applicationContext!!, activity.mBinding.root, t, "paymentRequest", requestString)
        }
    }
}

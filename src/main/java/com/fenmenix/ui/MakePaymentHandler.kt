/*
 * Attaches reply paths to a RetrofitCallback for a payment made from BillPaymentActivity.
 * Completion dismisses the progress dialog, and a failure is reported under "makePayment" with
 * requestString. On a 200 reply, "Success" shows a dialog with the server message, and "Error"
 * shows the message in an OK dialog rather than a snackbar. "LoginError" clears the login flag and
 * restarts at LoginActivity, and other statuses do nothing.
 */
package com.fenmenix.ui

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.response.BbpsMakePaymentResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref

// Reply of makePayment sent from the biller screen itself (BillPaymentActivity.btnRecharge)
class MakePaymentHandler(private val activity: BillPaymentActivity, private val requestString: String) : (RetrofitCallback<BbpsMakePaymentResp>) -> Unit {
    override fun invoke(callback: RetrofitCallback<BbpsMakePaymentResp>) {
        callback.onCompleted { _, _, _ ->
            ProgressDialogUtility.dismiss()
        }
        callback.on200Ok { _, response ->
            when (response.body()?.status) {
                "Success" -> {
                    val builder = AlertDialog.Builder(activity, R.style.datePickerTheme)
                    builder.setTitle("Topup Center")
                    // Not cancelable, so neither Back nor an outside tap can skip Ok, which is the
                    // only way to reach the success screen.
                    builder.setCancelable(false)
                    builder.setMessage(response.body()?.message)
                    // The reply's data is read here and captured by the Ok listener, which hands
                    // it to the success screen through putPaymentExtras.
                    val data = response.body()?.data
                    builder.setPositiveButton("Ok") { _, _ ->
                        activity.startActivity(activity.billIntent(BillPaymentSuccessfulActivity::class.java).putPaymentExtras(data))
                        activity.finish()
                    }
                    builder.create().show()
                }
                "Error" -> AppAlert.showDialog(activity, response.body()?.message ?: "")
                "LoginError" -> {
                    UserPref.userLogin = false
                    AppAlert.show(activity.mBinding.root, response.body()?.message)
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
        callback.onFailureCallback { _, e ->
            errorMessage(activity.applicationContext!!, activity.mBinding.root, e, "makePayment", requestString)
        }
    }
}

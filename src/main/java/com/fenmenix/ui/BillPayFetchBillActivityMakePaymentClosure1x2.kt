/*
 * Handles a make-payment response by branching on the body's status string and acting on the
 * activity held by the wrapped closure. "Error" shows the server message, and "Success" shows a
 * non-cancellable dialog whose Ok button opens BillPaymentSuccessfulActivity, returns result 102
 * with success=true and finishes. "LoginError" clears the login flag, shows the message and
 * restarts at LoginActivity. A null response, null body or any other status does nothing.
 */
package com.fenmenix.ui

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.fenmenix.R
import com.fenmenix.model.response.BbpsMakePaymentResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.pref.UserPref
import retrofit2.Call
import retrofit2.Response

internal class BillPayFetchBillActivityMakePaymentClosure1x2(
    private val closure: BillPayFetchBillActivityMakePaymentClosure
) : (Call<BbpsMakePaymentResp>, Response<BbpsMakePaymentResp>?) -> Unit {

    override fun invoke(call: Call<BbpsMakePaymentResp>, response: Response<BbpsMakePaymentResp>?) {

        val activity = closure.activity

        // Matching is exact and case-sensitive, so "success" or "SUCCESS" would take no branch.
        when (response?.body()?.status) {

            "Error" -> AppAlert.showDialog(activity, response.body()?.message!!)

            "Success" -> {

                val data = response.body()?.data

                val builder: AlertDialog.Builder = AlertDialog.Builder(activity, R.style.datePickerTheme)
                builder.setTitle("Topup Center")
                builder.setCancelable(false)
                builder.setMessage(response.body()?.message)
                // The next screen gets all of this activity's intent extras, the total amount
                // exactly as typed, and whatever putPaymentExtras adds from data.
                builder.setPositiveButton("Ok") { _, _ ->

                    activity.startActivity(Intent(activity, BillPaymentSuccessfulActivity::class.java).putExtras(activity.intent)
                        .putExtra("amount", activity.mBinding.etTotalAmount.text.toString()).putPaymentExtras(data))
                    val intent = Intent()
                    intent.putExtra("success", "true")
                    activity.setResult(102, intent)
                    activity.finish()
                }
                val alertDialog: AlertDialog = builder.create()
                alertDialog.show()

            }

            "LoginError" -> {

                /*set login false for pref*/
                UserPref.userLogin = false

                /*show snakbar*/
                AppAlert.show(activity.mBinding.root, response.body()?.message)

                /*pass user to login screen*/
                activity.startActivity(
                    Intent(activity, LoginActivity::class.java).apply {
                        // CLEAR_TASK works only together with NEW_TASK; the pair empties the task
                        // so Back cannot return to screens that need a login.
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }
                )
                activity.finish()
            }
        }
    }

}

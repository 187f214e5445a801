/*
 * Acts as the response handler for the child-user balance request: invoking it only registers
 * handlers on the given RetrofitCallback. Completion dismisses the progress dialog, a 200 reply
 * branches on the body's status, and a failure goes to errorMessage with the request string.
 */
package com.fenmenix.ui

import android.content.Intent
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref

internal class AddBalanceActivityGetChildUserBalanceClosure(
    private val activity: AddBalanceActivity,
    private val requestString: String
) : (RetrofitCallback<CommonResponse<String>>) -> Unit {
    override fun invoke(callback: RetrofitCallback<CommonResponse<String>>) {
        callback.onCompleted { _, _, _ ->
            ProgressDialogUtility.dismiss()
        }
        callback.on200Ok { _, response ->
            when(response?.body()?.status) {
                "Success" -> {
                    // String concatenation prints a null data as "null"; data "250" shows "Current
                    // Balance : 250".
                    activity.mBinding.tvChildbalance.text = "Current Balance : " +  response?.body()?.data
                }
                "Error" -> {
                    AppAlert.show(activity.mBinding.root, response?.body()?.message)
                }
                "LoginError" -> {
                    UserPref.userLogin = false
                    AppAlert.show(activity.mBinding.root, response?.body()?.message)
                    val intent = Intent(activity, LoginActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // NEW_TASK together with CLEAR_TASK empties the current task, so the login
                    // screen becomes its only activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
        }

        callback.onFailureCallback { _, t ->
            errorMessage(activity.applicationContext!!, activity.mBinding.root, t!!, "getChildUserBalance", requestString)
        }
    }

}

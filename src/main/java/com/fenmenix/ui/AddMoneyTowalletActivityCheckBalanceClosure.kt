/*
 * Handles the reply to the balance check made by AddMoneyTowalletActivity. It registers a
 * completion handler that closes the progress dialog, a 200 handler that branches on the response
 * status, and a failure handler that reports the error. On success the balance label is filled in.
 * On an error the message is shown. On a login error the session is dropped and the user is
 * returned to the login screen.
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

class AddMoneyTowalletActivityCheckBalanceClosure(
    val activity: AddMoneyTowalletActivity,
    val requestString: String
) : (RetrofitCallback<CommonResponse<Any>>) -> Unit {
    override fun invoke(callback: RetrofitCallback<CommonResponse<Any>>) {
        callback.onCompleted { call, response, t ->

            ProgressDialogUtility.dismiss()
        }
        // With no else branch, an unknown status or a null body does nothing.
        callback.on200Ok { call, response ->
            when (response?.body()?.status) {
                "Success" -> {
                    // data is typed Any and is shown through toString(), so a null body or null
                    // data appears as "null".
                    activity.mBinding.tvBalance.text =
                            "Balance : " + response?.body()?.data.toString()

                }

                "Error" -> {
                    AppAlert.show(
                        activity.mBinding.root,
                        response?.body()?.message
                    )
                }

                "LoginError" -> {
                    // Marks the user as logged out and shows the server message. It then restarts
                    // the app at LoginActivity in a cleared task and finishes this activity.
                    UserPref.userLogin = false

                    AppAlert.show(
                        activity.mBinding.root,
                        response?.body()?.message
                    )
                    with(activity) {

                        var intent = activity.intentFor<LoginActivity>()
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(intent)
                        finish()
                    }
                }

            }

        }
        // "checkBalance" labels the failed call. requestString is passed along so the report
        // includes what was sent.
        callback.onFailureCallback { call, t ->
            errorMessage(activity.applicationContext!!,
                activity.mBinding.root, t!!, "checkBalance", requestString
            )

        }

    }
}

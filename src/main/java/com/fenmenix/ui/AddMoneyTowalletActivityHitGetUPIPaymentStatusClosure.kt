/*
 * Handles the reply to the UPI payment status query made by AddMoneyTowalletActivity. Invoking the
 * object registers completion, 200 and failure handlers on the given callback. Success and Failure
 * statuses open the activity's status dialog. Error shows an alert, and LoginError logs the user
 * out to LoginActivity. A Pending status re-issues the same query through the activity's
 * hitGetUPIPaymentStatus, using the activity's pendingCount as a retry counter. The query is
 * repeated until that counter reaches 2, and only then is Pending shown.
 */
package com.fenmenix.ui

import android.content.Intent
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.UpiPaymentStatusResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.intentFor

class AddMoneyTowalletActivityHitGetUPIPaymentStatusClosure(
    val activity: AddMoneyTowalletActivity,
    val requestString: String
) : (RetrofitCallback<UpiPaymentStatusResp>) -> Unit {
    override fun invoke(callback: RetrofitCallback<UpiPaymentStatusResp>) {
        // Each reply, including every Pending retry, dismisses the progress dialog here.
        callback.onCompleted { call, response, t ->


            ProgressDialogUtility.dismiss()
        }
        callback.on200Ok { call, response ->

            when (response?.body()?.status) {

                "Success" -> {
                    // message!! throws if a Success reply has no message. The same holds for the
                    // Failure and Pending dialogs.
                    activity.showStatusDialog("Success", response?.body()?.message!!)

                }

                "Error" -> {
                    AppAlert.show(
                        activity.mBinding.root,
                        response?.body()?.message
                    )

                }

                "LoginError" -> {
                    // The login flag is cleared first. NEW_TASK with CLEAR_TASK then starts
                    // LoginActivity in an emptied task, and finish() closes this screen.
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
                "Failure" -> {
                    activity.showStatusDialog("Failure", response?.body()?.message!!)
                }

                "Pending" -> {

                    // Poll again until the pending count reaches 2, then show the pending status
                    if (activity.pendingCount == 2) {

                        activity.showStatusDialog(
                            "Pending",
                            response?.body()?.message!!
                        )
                    } else {
                        activity.pendingCount =
                                activity.pendingCount + 1
                        // Each retry registers a fresh set of these handlers through the
                        // activity's own call.
                        activity.hitGetUPIPaymentStatus()
                    }

                }

            }



        }
        // "paymentRequest" is the label passed to errorMessage for this status query. t!! throws
        // if no throwable is supplied.
        callback.onFailureCallback { call, t ->
            errorMessage(activity.applicationContext!!,
                activity.mBinding.root, t!!, "paymentRequest", requestString
            )
        }

    }
}

/*
 * Registers the reply handlers for the add-child-balance request on a RetrofitCallback. Completion
 * dismisses the shared progress dialog. An HTTP 200 reply is routed by its status string. A
 * failure is passed to errorMessage together with the request text for reporting.
 */
package com.fenmenix.ui

import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop

/**
 * requestString is kept only so that a failure report can include the text that was sent.
 */
class AddBalanceActivityAddChildBalanceClosure(
    private val activity: AddBalanceActivity,
    private val requestString: String
) : (RetrofitCallback<CommonResponse<Any>>) -> Unit {
    override fun invoke(callback: RetrofitCallback<CommonResponse<Any>>) {
        callback.onCompleted { _, _, _ ->
            ProgressDialogUtility.dismiss()
        }

        callback.on200Ok { _, response ->
            when (response?.body()?.status) {
                "Success" -> {
                    AppAlert.show(activity.mBinding.root, response.body()?.message)
                    // On success the server message is shown first, and then checkBalance and
                    // resetField run on the activity in that order.
                    activity.checkBalance()
                    activity.resetField()
                }
                "Error" -> {
                    AppAlert.show(activity.mBinding.root, response.body()?.message)
                }
                "LoginError" -> {
                    UserPref.userLogin = false
                    AppAlert.show(activity.mBinding.root, response.body()?.message)
                    // The new-task and clear-task flags replace the whole task with the login
                    // screen, so Back cannot return to this activity, and finish then closes it
                    // explicitly.
                    activity.startActivity(
                        activity.intentFor<LoginActivity>().singleTop().clearTop()
                            .newTask().clearTask()
                    )
                    activity.finish()
                }
            }
        }

        callback.onFailureCallback { _, e ->
            errorMessage(activity.applicationContext!!,
                activity.mBinding.root,
                e!!,
                "addChildBalance",
                requestString
            )
        }

    }
}

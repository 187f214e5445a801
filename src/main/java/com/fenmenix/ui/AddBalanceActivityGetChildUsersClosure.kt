/*
 * Acts as the response handler for the child-user list request: invoking it only registers
 * handlers on the given RetrofitCallback. Completion dismisses the progress dialog. A Success
 * reply rebuilds the activity's shared childUsers list and refreshes the adapter, Error shows the
 * message, and LoginError clears the login flag and restarts at LoginActivity. Failures go to
 * errorMessage.
 */
package com.fenmenix.ui

import android.content.Intent
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.ChildUser
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref

internal class AddBalanceActivityGetChildUsersClosure(
    private val activity: AddBalanceActivity,
    private val requestString: String
) : (RetrofitCallback<CommonResponse<List<ChildUser>>>) -> Unit {
    override fun invoke(callback: RetrofitCallback<CommonResponse<List<ChildUser>>>) {
        callback.onCompleted { _, _, _ ->
            ProgressDialogUtility.dismiss()
        }
        callback.on200Ok { _, response ->
            when(response?.body()?.status) {
                "Success" -> {
                    // Clearing first keeps a repeated load from duplicating entries.
                    activity.childUsers.clear()
                    // A placeholder with id "-1" and label "Select User" sits at index 0, so three
                    // returned users give a list of four with real users from index 1.
                    activity.childUsers.add(ChildUser("-1", "", "", "", "", "Select User", ""))
                    // A null data list leaves only the placeholder.
                    response?.body()?.data?.forEach {
                        activity.childUsers.add(it)
                    }
                    activity.setChildUserAdapter()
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
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
        }

        callback.onFailureCallback { _, t ->
            errorMessage(activity.applicationContext!!, activity.mBinding.root, t!!, "getChildUsers", requestString)
        }
    }

}

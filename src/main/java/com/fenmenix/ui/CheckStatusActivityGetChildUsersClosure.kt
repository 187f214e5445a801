/*
 * Handles the reply to a child-user request for a CheckStatusActivity, filling its childUsers list
 * and rebuilding its adapter. Three handlers are set on the RetrofitCallback. Completion dismisses
 * the progress dialog, a 200 reply is routed by its status string, and a failure shows a generic
 * alert.
 */
package com.fenmenix.ui

import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.response.ChildUser
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop

internal class CheckStatusActivityGetChildUsersClosure(private val activity: CheckStatusActivity) :
    Function1<RetrofitCallback<CommonResponse<List<ChildUser>>>, Unit> {
    override fun invoke(callback: RetrofitCallback<CommonResponse<List<ChildUser>>>) {
        callback.onCompleted { _, _, _ ->
            ProgressDialogUtility.dismiss()
        }

        // Statuses other than the three below fall through with nothing shown.
        callback.on200Ok { _, response ->
            when (response?.body()?.status) {
                "Success" -> {
                    // An empty or missing data list leaves childUsers and the adapter as they
                    // were.
                    if (response.body()?.data?.isNotEmpty() == true) {
                        // Clearing first keeps a repeated reply from stacking duplicate entries.
                        activity.childUsers.clear()
                        // The parent account itself is listed first as "Self"
                        val parentId = response?.body()?.data?.get(0)?.biParentId
                        // The Self id comes from the first child's biParentId, so three children
                        // give a list of four with Self at index 0.
                        val user = ChildUser(parentId, "", "", "", "", "Self", "")
                        activity.childUsers.add(user)
                        response?.body()?.data?.forEach {
                            activity.childUsers.add(it)
                        }

                        // The adapter is set only once the list is complete.
                        activity.setChildUserAdapter()
                    }
                }
                "Error" -> {
                    AppAlert.show(activity.mBinding.root, response.body()?.message)
                }
                "LoginError" -> {
                    // The stored login flag is cleared before the login screen starts with the
                    // task cleared and this activity finishes, so Back cannot return here.
                    UserPref.userLogin = false
                    AppAlert.show(activity.mBinding.root, response.body()?.message)
                    activity.startActivity(activity.intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask())
                    activity.finish()
                }
            }
        }

        // Network or conversion failures get one fixed message and never reach the status
        // handling.
        callback.onFailureCallback { _, _ ->
            AppAlert.show(activity.mBinding.root, activity.getString(R.string.something_wrong))
        }
    }
}

/*
 * Registers the handlers for a recharge-search request from CheckStatusActivity on a Retrofit
 * callback: completion dismisses the progress dialog, a 200 response is routed by its status
 * string, and failures go to errorMessage together with the request text.
 */
package com.fenmenix.ui

import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.model.response.SearchRechargeData
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.MyToast
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop
import org.jetbrains.anko.startActivity

internal class CheckStatusActivitySearchRechargeAPICallClosure(private val activity: CheckStatusActivity, private val requestString: String)
    : (RetrofitCallback<CommonResponse<List<SearchRechargeData>>>) -> Unit {
    override fun invoke(callback: RetrofitCallback<CommonResponse<List<SearchRechargeData>>>) {
        callback.onCompleted { _, _, _ ->
            ProgressDialogUtility.dismiss()
        }
        callback.on200Ok { _, response ->
            when (response?.body()?.status) {
                "Success" -> {
                    // Only non-null entries are kept, so the list sent on has no nulls; a missing
                    // data array leaves it empty.
                    val list = mutableListOf<SearchRechargeData>()
                    response?.body()?.data?.let {
                        for (data in it) {
                            if (data != null)
                                list.add(data)
                        }
                    }

                    // An empty result shows a toast instead of opening the history screen.
                    if (list.isNotEmpty()) {
                        activity.startActivity(activity.intentFor<RechargeHistoryActivity>("fromSearch" to true).putParcelableArrayListExtra("list", ArrayList(list)))
                    } else
                        MyToast.show(activity.mBinding.root, "No such transaction available")
                }
                "Error" -> AppAlert.show(activity.mBinding.root, response?.body()?.message)
                "LoginError" -> {
                    // After clearing the login flag, LoginActivity starts in a cleared new task
                    // and this activity finishes.
                    UserPref.userLogin = false
                    AppAlert.show(activity.mBinding.root, response?.body()?.message)
                    activity.startActivity(activity.intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask())
                    activity.finish()
                }

            }

        }
        // The exception, a call label and the request text are passed to errorMessage.
        callback.onFailureCallback { _, e ->
            errorMessage(activity.applicationContext!!, activity.mBinding.root,
                    e!!, "searchRechargeAPICall", requestString)
        }
    }
}

/*
 * Attaches three handlers for the state-list request to a RetrofitCallback. Completion dismisses
 * the progress dialog. An HTTP-success response is dispatched on its status string. A failure is
 * reported through errorMessage under the tag "getStateList". "LoginError" logs the user out and
 * restarts at LoginActivity.
 */
package com.fenmenix.ui

import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.model.response.StateResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop

class StateListCallbacks(val activity: RegisterUserStepTwoActivity,
                         val requestString: String) : Function1<RetrofitCallback<CommonResponse<List<StateResp>>>, Unit> {
    override fun invoke(callback: RetrofitCallback<CommonResponse<List<StateResp>>>) {

        callback.onCompleted { call, response, throwable ->
            ProgressDialogUtility.dismiss()
        }

        callback.on200Ok { call, response ->
            when (response?.body()?.status) {
                "Success" -> {
                    // States are appended without clearing stateList first. A null data list adds
                    // nothing.
                    response?.body()?.data?.forEach {
                        activity.stateList.add(it)
                    }
                    // This runs after the list is filled, so the adapter sees every returned
                    // state, even when data was null.
                    activity.setStateAdapter()
                }

                "Error" -> AppAlert.show(activity.mBinding.root, response?.body()?.message)
                "LoginError" -> {
                    // This matches the register-user handling: clear the login flag, show the
                    // message, then open the login screen in a cleared task.
                    UserPref.userLogin = false
                    AppAlert.show(activity.mBinding.root, response?.body()?.message)
                    activity.startActivity(activity.intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask())
                    activity.finish()
                }
            }
        }

        // The !! on the context and the throwable means a null in either throws.
        callback.onFailureCallback { call, throwable ->
            errorMessage(activity.applicationContext!!,activity.mBinding.root,throwable!!,"getStateList",requestString)
        }


    }
}

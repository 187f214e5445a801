/*
 * Attaches the handlers for the balance check request to a RetrofitCallback when an instance is
 * invoked. One handler dismisses the progress dialog, one branches on the status string in the
 * response body, and one passes failures to errorMessage. All alerts go to the activity's binding
 * root.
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

class MainScreenActivityCheckBalanceClosure(private val activity: MainScreenActivity, private val requestString: String) : (RetrofitCallback<CommonResponse<Any>>) -> Unit {
    override fun invoke(callback: RetrofitCallback<CommonResponse<Any>>) {

        callback.onCompleted { _, _, _ ->
            ProgressDialogUtility.dismiss()
        }

        // Only the three exact status strings are handled. A null body or any other status matches
        // no branch and shows nothing. On Success the data value goes into the text as is, so a
        // null data reads "Balance : null".
        callback.on200Ok { _, response ->
            when (response?.body()?.status) {

                "Success" -> AppAlert.show(activity.mBinding.root, "Balance : ${response?.body()?.data}")
                "Error" -> AppAlert.show(activity.mBinding.root, response?.body()?.message)
                "LoginError" -> {
                    // The stored login flag is cleared before LoginActivity is started, so it is
                    // already false when that screen opens.
                    UserPref.userLogin = false
                    AppAlert.show(activity.mBinding.root, response?.body()?.message)
                    // Session expired: send the user back to login with a fresh task
                    activity.startActivity(activity.intentFor<LoginActivity>().apply {
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    })
                    activity.finish()
                }
            }
        }

        // The "CheckBalance" label and requestString are passed along with the throwable, so
        // errorMessage can report which request failed.
        callback.onFailureCallback { _, t ->
            errorMessage(activity.applicationContext, activity.mBinding.root, t!!, "CheckBalance", requestString)
        }

    }
}

/*
 * Handles a failed login request by first closing the progress dialog, then reporting the error
 * through the errorMessage helper on the activity's root view.
 */
package com.fenmenix.ui

import com.fenmenix.model.response.LoginResp
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import retrofit2.Call

internal class LoginCallbackError(
    private val activity: LoginActivity,
    private val requestString: String
) :
    (
        @ParameterName("call") Call<LoginResp>,
        @ParameterName("error") Throwable?
    ) -> Unit {
    override fun invoke(call: Call<LoginResp>, error: Throwable?) {
        ProgressDialogUtility.dismiss()
        // Both the error and the application context must be non-null; the literal names the
        // failing operation and requestString goes along with it.
        errorMessage(
            activity.applicationContext!!,
            activity.mBinding.root,
            error!!,
            "performLogin",
            requestString
        )
    }

}

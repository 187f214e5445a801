/*
 * Closes the progress dialog when the register-user request completes, whatever its outcome.
 */
package com.fenmenix.ui

import com.fenmenix.model.response.CommonResponse
import com.fenmenix.utils.ProgressDialogUtility
import retrofit2.Call
import retrofit2.Response

object RegisterUserCompletedHandler : Function3<Call<CommonResponse<Any>>?, Response<CommonResponse<Any>>?, Throwable?, Unit> {
    override fun invoke(call: Call<CommonResponse<Any>>?, response: Response<CommonResponse<Any>>?, throwable: Throwable?) {

        // The call, response and throwable are all ignored, so the dialog is dismissed after
        // success, error and failure alike.
        ProgressDialogUtility.dismiss()

    }
}

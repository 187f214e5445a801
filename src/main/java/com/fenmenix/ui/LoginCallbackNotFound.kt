/*
 * Handles a 404 reply to the login request by showing a fixed alert on the login screen's root
 * view.
 */
package com.fenmenix.ui

import com.fenmenix.model.response.LoginResp
import com.fenmenix.utils.AppAlert
import retrofit2.Call
import retrofit2.Response

internal class LoginCallbackNotFound(
    private val activity: LoginActivity
) : (
    @ParameterName("call") Call<LoginResp>,
    @ParameterName("response") Response<LoginResp>
) -> Unit {

    override fun invoke(
        call: Call<LoginResp>,
        response: Response<LoginResp>
    ) {

        // The handler does not read the response and does not dismiss the progress dialog itself.
        AppAlert.show(activity.mBinding.root, "Page not found...")
    }
}

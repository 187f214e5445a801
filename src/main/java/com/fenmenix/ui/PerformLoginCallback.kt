/*
 * Registers the login request's handlers on a RetrofitCallback, so that completion, a 200
 * response, a failure and a 404 each go to their own handler.
 */
package com.fenmenix.ui

import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.LoginResp

internal class PerformLoginCallback(val activity: LoginActivity, val requestString: String) : (RetrofitCallback<LoginResp>) -> Unit {
    override fun invoke(callback: RetrofitCallback<LoginResp>) {
        callback.onCompleted(LoginCallbackDismiss)
        callback.on200Ok(LoginCallbackSuccess(activity))
        // Only the failure handler also receives the request string.
        callback.onFailureCallback(LoginCallbackError(activity, requestString))
        callback.on404NotFound(LoginCallbackNotFound(activity))
    }
}

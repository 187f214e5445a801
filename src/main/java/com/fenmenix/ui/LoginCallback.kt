/*
 * Acts as a configuration function: given a RetrofitCallback for login responses, it fills in the
 * completion, success, failure and 404 handlers, each tied to the login activity.
 */
package com.fenmenix.ui

import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.LoginResp

// Hooks the login handlers into the Retrofit callback
internal class LoginCallback(
    private val activity: LoginActivity,
    private val requestString: String
) : (RetrofitCallback<LoginResp>) -> Unit {

    /**
     * Each call creates fresh handler objects; only the completion handler is a shared singleton.
     */
    override fun invoke(callback: RetrofitCallback<LoginResp>) {
        callback.onCompleted = LoginCallbackDismiss
        callback.onResponseCallback = LoginCallbackSuccess(activity)
        callback.onFailureCallback = LoginCallbackError(activity, requestString)
        callback.on404NotFound = LoginCallbackNotFound(activity)
    }
}

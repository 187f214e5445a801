package com.fenmenix.ui

import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.LoginResp

internal class PerformLoginCallback(val activity: LoginActivity, val requestString: String) : (RetrofitCallback<LoginResp>) -> Unit {
    override fun invoke(callback: RetrofitCallback<LoginResp>) {
        callback.onCompleted(LoginCompleted)
        callback.on200Ok(Ok200Handler(this))
        callback.onFailureCallback(FailureHandler(this))
        callback.on404NotFound(NotFoundHandler(this))
    }
}

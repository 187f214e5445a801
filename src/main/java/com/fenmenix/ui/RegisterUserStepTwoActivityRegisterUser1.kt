/*
 * Configures a Retrofit callback for a registration request by attaching a completion handler, a
 * 200 handler and a failure handler; the latter two are given this object.
 */
package com.fenmenix.ui

import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.CommonResponse

class RegisterUserStepTwoActivityRegisterUser1(val activity: RegisterUserStepTwoActivity, val requestString: String) :
    Function1<RetrofitCallback<CommonResponse<Any>>, Unit> {
    override fun invoke(callback: RetrofitCallback<CommonResponse<Any>>) {
        callback.onCompleted(RegisterUserCompletedHandler)
        callback.on200Ok(RegisterUserSuccessHandler(this))
        callback.onFailureCallback(RegisterUserFailureHandler(this))
    }

}

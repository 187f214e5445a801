package com.fenmenix.ui

import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.CommonResponse

class RegisterUserStepTwoActivityRegisterUser1(val activity: RegisterUserStepTwoActivity, val requestString: String) :
    Function1<RetrofitCallback<CommonResponse<Any>>, Unit> {
    override fun invoke(p1: RetrofitCallback<CommonResponse<Any>>) {
        p1.onCompleted(RegisterUserCompletedHandler)
        p1.on200Ok(RegisterUserSuccessHandler(this))
        p1.onFailureCallback(RegisterUserFailureHandler(this))
    }

}

/*
 * Reports a failed register-user request through errorMessage, using the parent's activity for
 * context and view.
 */
package com.fenmenix.ui

import com.fenmenix.model.response.CommonResponse
import com.fenmenix.utils.errorMessage
import retrofit2.Call

class RegisterUserFailureHandler(private val parent: RegisterUserStepTwoActivityRegisterUser1):Function2<Call<CommonResponse<Any>>?, Throwable?, Unit> {
    override fun invoke(call: Call<CommonResponse<Any>>?, throwable: Throwable?) {

        // The "registerUser" tag and parent.requestString go along with the throwable; the !!
        // means a null context or throwable throws here.
        errorMessage(parent.activity.applicationContext!!,parent.activity.mBinding.root,throwable!!,"registerUser",parent.requestString)

    }
}

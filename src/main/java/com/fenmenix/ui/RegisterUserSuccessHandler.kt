/*
 * Handles an HTTP-success response to the register-user request by branching on the body's status
 * string. "Success" shows the message, then closes the activity with RESULT_OK. "Error" only shows
 * it. "LoginError" logs the user out and opens the login screen.
 */
package com.fenmenix.ui

import android.app.Activity.RESULT_OK
import android.os.Handler
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop
import retrofit2.Call
import retrofit2.Response

class RegisterUserSuccessHandler(private val parent: RegisterUserStepTwoActivityRegisterUser1):Function2<Call<CommonResponse<Any>>?, Response<CommonResponse<Any>>?, Unit> {
    override fun invoke(call: Call<CommonResponse<Any>>?, response: Response<CommonResponse<Any>>?) {
        // A null response or body, or any other status, matches no branch and does nothing.
        when (response?.body()?.status) {
            "Success" -> {
                AppAlert.show(parent.activity.mBinding.root, response?.body()?.message)
                // The 500 ms delay gives the alert time to appear before finish().
                Handler().postDelayed({
                    parent.activity.setResult(RESULT_OK)
                    parent.activity.finish()
                },500)
            }

            "Error" -> AppAlert.show(parent.activity.mBinding.root, response?.body()?.message)
            "LoginError" -> {
                // Clearing the stored login flag means the user is treated as logged out.
                UserPref.userLogin = false
                AppAlert.show(parent.activity.mBinding.root, response?.body()?.message)
                // These flags clear the current task, so LoginActivity starts on its own.
                parent.activity.startActivity(parent.activity.intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask())
                parent.activity.finish()
            }
        }
    }
}

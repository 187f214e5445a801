/*
 * Handles a completed login call by branching on the status string in the response body. It is
 * written as a function of (call, response) so it can be passed where a callback lambda is
 * expected. "Success" saves the user data, token and login time, then opens the change-password
 * screen or the main screen. "Register" stores the temporary registration data and opens the OTP
 * screen. Both of these close the login activity. Other statuses leave the user on the login
 * screen with an alert.
 */
package com.fenmenix.ui

import android.content.Intent
import com.livinglifetechway.k4kotlin.value
import com.livinglifetechway.k4kotlin.orFalse
import com.fenmenix.R
import com.fenmenix.model.response.LoginResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.pref.UserPref
import java.util.Calendar
import org.jetbrains.anko.startActivity
import retrofit2.Call
import retrofit2.Response

internal class LoginCallbackSuccess(private val activity: LoginActivity) :
    (
        @ParameterName("call") Call<LoginResp>,
        @ParameterName("response") Response<LoginResp>?
    ) -> Unit {
    override fun invoke(
        call: Call<LoginResp>,
        response: Response<LoginResp>?
    ) {

        // This is saved for every response, including errors, so the next performLogin compares
        // the typed username against this value.
        UserPref.username = activity.mBinding.etUserid.value

        // A null response or body gives a null status, which falls to the generic error branch.
        when (response?.body()?.status) {
            "Success" -> {
                // kept only when the user asked to be remembered
                UserPref.password = activity.mBinding.etPassword.value.takeIf { UserPref.rememberLogin.orFalse() }
                UserPref.loginUser = response?.body()?.data
                // This token is what performLogin sends on the next login with the same username.
                UserPref.userToken = response?.body()?.data?.androidToken
                UserPref.userLogin = true
                UserPref.lastLoginTime = Calendar.getInstance().timeInMillis
                val changePassword = response?.body()?.data?.changePassword

                // Only the exact text "Yes" forces a password change; null or any other value goes
                // to the main screen.
                if (changePassword == "Yes") {
                    activity.startActivity<ChangePasswordActivity>()
                    activity.finish()
                } else {
                    val intent =
                        Intent(activity.applicationContext, MainScreenActivity::class.java)
                    intent.putExtra("From", "Login")
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
            "Register" -> {
                // the OTP screen's resend logs in with it again
                UserPref.password = activity.mBinding.etPassword.value
                UserPref.registerUser = response?.body()?.data
                UserPref.tempToken = response?.body()?.data?.tempToken
                activity.startActivity<OTPActivity>()
                activity.finish()
            }
            "Error" -> {
                AppAlert.show(activity.mBinding.root, response.body()?.message)
            }
            else -> {
                AppAlert.show(
                    activity.mBinding.root,
                    activity.getString(R.string.something_wrong)
                )
            }
        }
    }

}

/*
 * Shows an OTP entry screen that checks the typed code with the server and, on success, stores the
 * session in UserPref and moves on to the next screen. Submit sends the code, along with the
 * tempToken and registerUser saved earlier in UserPref, through verifyOTP. Resend repeats the
 * login call with the stored username and password, which refreshes those two values for the next
 * submit. Both requests show a progress dialog before enqueue and dismiss it in onCompleted, and a
 * 30-second delayed post from onCreate enables the resend button.
 */
package com.fenmenix.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.livinglifetechway.k4kotlin.value
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.databinding.ActivityOtpBinding
import com.fenmenix.model.request.LoginReq
import com.fenmenix.model.request.OTPReq
import com.fenmenix.model.response.LoginResp
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.UserPref
import java.util.Calendar
import org.jetbrains.anko.startActivity

class OTPActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var mBinding: ActivityOtpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp)

        mBinding.toolbar.findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.verify_otp)

        // A no-argument Handler uses the current thread's looper, here the main thread, so the
        // delayed enable runs on the UI thread; 30000 ms is 30 seconds.
        val handler = Handler()

        handler.postDelayed({
            mBinding.btnResend.isEnabled = true
        }, 30000)

        findViewById<ImageView>(R.id.image_back).setOnClickListener(this)
        mBinding.btnSubmit.setOnClickListener(this)
        mBinding.btnResend.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_submit -> {
                when {
                    // The empty check comes first in the when, so an empty field shows an alert
                    // and sends no request, whatever the connectivity.
                    mBinding.etOtp.value.isEmpty() ->
                        AppAlert.show(
                            mBinding.root, "Please Enter OTP"
                        )
                    this@OTPActivity.isInternet() -> sendOTP()
                }
            }
            R.id.btn_resend -> {
                if (this@OTPActivity.isInternet()) {
                    // Resend calls the login endpoint again rather than a separate endpoint, and
                    // only a "Register" reply updates the values that sendOTP reads.
                    performLogin()
                }

            }
            R.id.image_back -> {
                finish()
            }

        }
    }

    private fun performLogin() {

        // A missing token is sent as the literal text "null", so the login request always has a
        // value in that field.
        var androidTokenId: String? = UserPref.userToken

        if (androidTokenId == null)
            androidTokenId = "null"

        val reqBody = LoginReq(
            UserPref.username,
            UserPref.password,
            "Android",
            "2",
            androidTokenId,
            "0.0,0.0"
        )

        ProgressDialogUtility.show(this)
        (ApiClient.service.loginUser(reqBody.toRequestBodyMap())).enqueue(
            RetrofitCallback<LoginResp> {
                // The dialog dismissed here is the one shown just before enqueue.
                this.onCompleted { _, _, _ -> ProgressDialogUtility.dismiss() }
                this.on200Ok { _, response ->
                    when (response?.body()?.status) {
                        "Register" -> {
                            // Only the "Register" status replaces registerUser and tempToken.
                            // "Error" shows the server's message, and any other status, including
                            // a missing body, shows the generic something_wrong text.
                            UserPref.registerUser = response.body()?.data
                            UserPref.tempToken = response.body()?.data?.tempToken
                            AppAlert.show(mBinding.root, "OTP Resend")
                        }
                        "Error" ->
                            AppAlert.show(mBinding.root, response.body()?.message)
                        else ->
                            AppAlert.show(mBinding.root, getString(R.string.something_wrong))
                    }

                }
                this.onFailureCallback { _, t ->
                    errorMessage(
                        applicationContext,
                        mBinding.root,
                        t!!,
                        "performLogin",
                        reqBody.toString()
                    )
                }
                this.on404NotFound { _, _ -> AppAlert.show(mBinding.root, "Page not found...") }
            }
        )
    }

    private fun sendOTP() {

        // The OTP is trimmed here, so " 1234 " is sent as "1234". The user id and extra data come
        // from registerUser, which stays null if no "Register" reply has been stored.
        val reqBody = OTPReq(
            "0",
            "0",
            UserPref.registerUser?.extraData, "",
            "0.0,0.0",
            "Test", "", "",
            mBinding.etOtp.value.trim(),
            UserPref.tempToken,
            "Android",
            UserPref.registerUser?.userId,
            "2"
        )

        ProgressDialogUtility.show(this)
        (ApiClient.service.verifyOTP(reqBody.toRequestBodyMap())).enqueue(
            RetrofitCallback<LoginResp> {
                this.onCompleted { _, _, _ -> ProgressDialogUtility.dismiss() }
                this.on200Ok { _, response ->

                    when (response?.body()?.status) {
                        "Success" -> {
                            // The login data, token, logged-in flag and current epoch millis are
                            // all written before either screen is started.
                            UserPref.loginUser = response.body()?.data

                            UserPref.userToken = response.body()?.data?.androidToken
                            UserPref.userLogin = true
                            UserPref.lastLoginTime = Calendar.getInstance().timeInMillis

                            // With ignoreCase false the comparison is exact, so only "Yes" opens
                            // ChangePasswordActivity. "yes" or a null changePassword goes to
                            // MainScreenActivity.
                            if (response.body()?.data?.changePassword.equals(
                                    "Yes",
                                    false
                                )
                            ) {
                                startActivity<ChangePasswordActivity>()
                                finish()
                            } else {
                                val intent =
                                    Intent(applicationContext, MainScreenActivity::class.java)
                                // Passes the extra "From" with the value "Login" to
                                // MainScreenActivity.
                                intent.putExtra("From", "Login")
                                startActivity(intent)
                                finish()
                            }
                        }
                        else -> {
                            // Any status other than "Success" shows the server's message text and
                            // leaves the user on this screen to retry.
                            AppAlert.show(mBinding.root, response?.body()?.message)
                        }
                    }
                }
                // The throwable is force-unwrapped, so a null value would throw here instead of
                // reaching errorMessage.
                this.onFailureCallback { _, t ->
                    errorMessage(
                        applicationContext,
                        mBinding.root,
                        t!!,
                        "sendOTP",
                        reqBody.toString()
                    )
                }
            }
        )
    }


}

/*
 * Drives the login screen: it builds a full-screen layout, fills the fields from saved
 * preferences, and validates input before calling the login API. The button handler runs isValid
 * first, then checks connectivity, then calls performLogin. performLogin builds the request from
 * the fields and the stored device token, shows a progress dialog and enqueues the call with a
 * LoginCallback. UserPref is shared state: this screen resets userLogin and writes rememberLogin,
 * and the stored username and token decide what token is sent.
 */
package com.fenmenix.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.livinglifetechway.k4kotlin.getColorCompat
import com.livinglifetechway.k4kotlin.value
import com.livinglifetechway.k4kotlin.orFalse
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.databinding.ActivityLoginBinding
import com.fenmenix.model.request.LoginReq
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.checkPermission
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.startActivity

class LoginActivity : AppCompatActivity(), View.OnClickListener {

    internal lateinit var mBinding: ActivityLoginBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // statusBarColor only exists from API 21, so older devices keep their default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = this@LoginActivity.getColorCompat(android.R.color.transparent)
        }
        mBinding = DataBindingUtil.setContentView(this@LoginActivity, R.layout.activity_login)
        // Reset on every creation, so reaching this screen always counts as logged out until a
        // successful response sets it again.
        UserPref.userLogin = false
        checkPermission(this@LoginActivity, mBinding.root)

        mBinding.btnLogin.setOnClickListener {
            if (isValid()) {
                if (this.isInternet()) {
                    performLogin()
                } else {
                    AppAlert.show(mBinding.root, R.string.internet_connection_error)
                }
            }
        }
        mBinding.tvForgotPass.setOnClickListener {
            startActivity<ForgotPasswordActivity>()
        }
        mBinding.checkRemember.setOnCheckedChangeListener { _, isChecked ->
            UserPref.rememberLogin = isChecked
        }

        // Only this view is routed through onClick; the other controls use their own lambdas.
        findViewById<TextView>(R.id.tv_createAccount).setOnClickListener(this)
        // orFalse treats an unset preference as not remembered, which clears both fields and the
        // checkbox.
        if (UserPref.rememberLogin.orFalse()) {
            mBinding.etUserid.value = UserPref.username ?: ""
            mBinding.etPassword.value = UserPref.password ?: ""
            mBinding.checkRemember.isChecked = true
        } else {
            mBinding.etUserid.value = ""
            mBinding.etPassword.value = ""
            mBinding.checkRemember.isChecked = false
        }

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_createAccount -> startActivity(Intent(this, RegisterActivity::class.java))
        }
    }

    private fun performLogin() {

        // A missing token is sent as the literal text "null"
        var tokenDevice = when (UserPref.userToken) {
            null -> "null"
            else -> UserPref.userToken
        }

        // The comparison is case-sensitive, and a null stored username never matches. For example,
        // stored "alice" and typed "Alice" differ, so the saved token is dropped and "" is sent
        // instead of it.
        if (!UserPref.username.equals(mBinding.etUserid.value, false)) {
            UserPref.userToken = ""
            tokenDevice = ""
        }
        val bodyMap = LoginReq(
            mBinding.etUserid.value.trim(),
            mBinding.etPassword.value, "Android", "2", tokenDevice, "0.0,0.0"
        ).toRequestBodyMap()

        // Built the same way as bodyMap, but as text, and passed to LoginCallback with the call.
        val logRequest = LoginReq(
            mBinding.etUserid.value.trim(),
            mBinding.etPassword.value, "Android", "2", tokenDevice, "0.0,0.0"
        ).toString()

        ProgressDialogUtility.show(this)
        ApiClient.service.loginUser(bodyMap).enqueue(
            RetrofitCallback(
                LoginCallback(this, logRequest)
            )
        )
    }


    private fun isValid(): Boolean {

        // Checks run in order and stop at the first failure, so only one alert shows. A length of
        // 5 passes, and 4 fails.
        if (mBinding.etUserid.value.length == 0) {
            AppAlert.show(mBinding.root, "Enter username")
            return false
        }
        if (mBinding.etUserid.value.length < 5) {
            AppAlert.show(mBinding.root, "Username must be more than 5 character")
            return false
        }

        if (mBinding.etPassword.value.length == 0) {
            AppAlert.show(mBinding.root, "Enter password")
            return false
        }

        if (mBinding.etPassword.value.length < 5) {
            AppAlert.show(mBinding.root, "Password must be more than 5 character")
            return false
        }
        return true
    }

}

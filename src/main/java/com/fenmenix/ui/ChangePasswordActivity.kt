/*
 * Checks the three password fields in a fixed order. Once they pass, it sends a ChangePasswordReq
 * built from the stored login user and the two entered passwords. The request becomes a map of
 * text parts and is enqueued on ApiClient.service right after a progress dialog is shown. The
 * response goes to a callback object that also receives the request's text.
 */
package com.fenmenix.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.livinglifetechway.k4kotlin.value
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.databinding.ActivityChangePasswordBinding
import com.fenmenix.model.request.ChangePasswordReq
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.UserPref

// Change password screen (from login/OTP when changePassword is "Yes", or Extras): sends changePassword.
class ChangePasswordActivity : AppCompatActivity() {

    internal lateinit var mBinding: ActivityChangePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)
        mBinding.toolbar.tvTitle.text = "Change Password"

        mBinding.btnSubmit.setOnClickListener {
            // isInternet() runs only after isValid() passes, since && stops at the first false.
            if (isValid() && this.isInternet()) {
                changePassword()
            }
        }

        mBinding.btnReset.setOnClickListener {
            // Reset only empties the fields; it neither validates nor sends anything.
            mBinding.etOldPassword.value = ""
            mBinding.etNewPassword.value = ""
            mBinding.etConfirmPassword.value = ""
        }

        mBinding.toolbar.imageBack.setOnClickListener { onBackPressed() }
        mBinding.toolbar.imgLogout.setOnClickListener(ChangePasswordActivityOnCreateClosure5(this))
    }

    private fun changePassword() {
        // Arguments are positional. Each ?. yields null when there is no login user, and
        // toRequestBodyMap leaves null fields out.
        val request = ChangePasswordReq(
            UserPref.loginUser?.userId, "Android", UserPref.loginUser?.version, UserPref.loginUser?.androidToken,
            mBinding.etOldPassword.value, mBinding.etNewPassword.value
        )
        ProgressDialogUtility.show(this)
        ApiClient.service.changePassword(request.toRequestBodyMap())
            .enqueue(RetrofitCallback(ChangePasswordActivityChangePasswordClosure(this, request.toString())))
    }

    private fun isValid(): Boolean {
        when {
            // The first failing check shows its snackbar and ends the when, so only one message
            // appears. For example, new password "abc123" with an empty confirm field reports the
            // 8-character rule, not the empty confirm.
            mBinding.etOldPassword.value.isEmpty() -> AppAlert.show(mBinding.root, R.string.err_enter_password)
            mBinding.etNewPassword.value.isEmpty() -> AppAlert.show(mBinding.root, R.string.err_enter_password)
            mBinding.etNewPassword.value.length < 8 -> AppAlert.show(mBinding.root, R.string.err_password_must_be_8_character)
            mBinding.etConfirmPassword.value.isEmpty() -> AppAlert.show(mBinding.root, R.string.err_enter_confirm_password)
            mBinding.etNewPassword.value != mBinding.etConfirmPassword.value -> AppAlert.show(mBinding.root, R.string.err_password_not_match)
            else -> return true
        }
        // Reached by every branch except else, which returns true directly.
        return false
    }
}

/*
 * Lets a user request a password reset by entering a username and an email. The back image, the
 * cancel button and the submit button all share one onClick. Submit runs isValid, then the
 * internet check, and only then calls forgotPassword. forgotPassword sends the request with a
 * progress dialog shown until completion and branches on the response status. On success it shows
 * a toast and closes; on error it shows an alert. On a login error it clears the login flag and
 * returns to LoginActivity in a fresh task.
 */
package com.fenmenix.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.livinglifetechway.k4kotlin.value
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.databinding.ActivityForgotPasswordBinding
import com.fenmenix.model.request.ForgotPasswordReq
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.MyToast
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.intentFor

class ForgotPasswordActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before any click listener is attached, so handlers can rely on it being
     * initialised.
     */
    internal lateinit var mBinding: ActivityForgotPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password)
        //toolbar setup
        mBinding.toolbar.findViewById<TextView>(R.id.tvTitle).text=getString(R.string.forgot_password)
        // The back image is looked up directly rather than through the binding; its id must match
        // the R.id.image_back branch in onClick.
        findViewById<ImageView>(R.id.image_back).setOnClickListener(this)
        mBinding.btnCancel.setOnClickListener(this)
        mBinding.btnSubmit.setOnClickListener(this)


    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.image_back -> {

                finish()
            }
            R.id.btn_cancel->{
                finish()
            }
            R.id.btn_submit->{
                if (isValid()) {
                    // If isInternet returns false, this method does nothing further.
                    if (this.isInternet()) {
                        forgotPassword()
                    }
                }
            }
        }
    }
    private fun forgotPassword() {

        // Falls back to the literal text "null" when no token is stored, so the request always
        // carries a device id.
        val deviceId = UserPref.userToken ?: "null"

        val username = mBinding.etUsername.value.trim()
        val email = mBinding.etEmail.value.trim()
        // Null when no logged-in user is stored.
        val version = UserPref.loginUser?.version
        val map = ForgotPasswordReq(username,email,"Android",version,deviceId).toRequestBodyMap()

        // A second request object is built from the same values only for its text form, which
        // errorMessage receives on failure.
        val requestString = ForgotPasswordReq(username,email,"Android",version,deviceId).toString()

        //show progress
        ProgressDialogUtility.show(this)
        ApiClient.service.forgotPassword(map)
            .enqueue(RetrofitCallback {

                // Dismissing here closes the dialog shown above on every outcome that reaches
                // completion.
                onCompleted { _, _, _ ->
                    ProgressDialogUtility.dismiss()
                }

                on200Ok { call, response ->

                    when (response?.body()?.status) {
                        "Success" -> {

                            // An empty toast text is used when the response has no message.
                            MyToast.show(mBinding.root, response?.body()?.message ?: "")

                            finish()
                        }

                        "Error" -> {

                            AppAlert.show(
                                mBinding.root,
                                response?.body()?.message
                            )
                        }

                        "LoginError" -> {
                            UserPref.userLogin = false

                            AppAlert.show(
                                mBinding.root,
                                response?.body()?.message
                            )

                            startActivity(intentFor<LoginActivity>().apply {
                                addFlags(
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                            })
                            finish()
                        }

                    }

                }

                // Both the application context and the throwable are asserted non-null before
                // reporting.
                onFailureCallback { _, t ->
                    errorMessage(applicationContext!!,
                        mBinding.root,
                        t!!,
                        "forgotPassword",requestString
                    )
                }

            })


    }
    /**
     * Stops at the first empty field, so only one alert is shown per attempt. It checks the raw,
     * untrimmed values.
     */
    private fun isValid(): Boolean {

        if (mBinding.etUsername.value.isEmpty()) {
            AppAlert.show(mBinding.root, "Enter Username")
            return false
        }

        if (mBinding.etEmail.value.isEmpty()) {
            AppAlert.show(mBinding.root, "Enter Email")
            return false
        }
        return true
    }

}

/*
 * Handles the alert message reply through the callback passed to invoke, using the same status
 * routing as the balance closure. On "Success" the message is parsed as HTML, shown in the tvAlert
 * view, and the view is selected. On "LoginError" the login flag is cleared and the user is sent
 * to a fresh login task. On "Error" the server message is shown as an alert. Failures are reported
 * with the tag "getAlertMessage" and the request text.
 */
package com.fenmenix.ui

import android.content.Intent
import android.os.Build
import android.text.Html
import android.widget.TextView
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.intentFor

class MobileRechargeActivityGetAlertMessageClosure(
    private val activity: MobileRechargeActivity,
    private val requestString: String,
) : ((RetrofitCallback<CommonResponse<Any>>) -> Unit) {

    override fun invoke(retrofitCallback: RetrofitCallback<CommonResponse<Any>>) {
        // Completion does nothing here, unlike the balance closure, which dismisses the progress
        // dialog when its call completes.
        retrofitCallback.onCompleted { _, _, _ -> }
        retrofitCallback.on200Ok { _, response ->
            when (response?.body()?.status) {
                "Success" -> {
                    val message = response?.body()?.message
                    // The flag-taking fromHtml overload exists only from API 24 (N), so older
                    // devices fall back to the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        activity.findViewById<TextView>(R.id.tvAlert).text = Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        activity.findViewById<TextView>(R.id.tvAlert).text = Html.fromHtml(message)
                    }
                    // Selected state lets the alert text marquee
                    activity.findViewById<TextView>(R.id.tvAlert).isSelected = true
                }
                "LoginError" -> {
                    UserPref.userLogin = false
                    AppAlert.show(activity.mBinding.root, response?.body()?.message)
                    activity.startActivity(
                        activity.intentFor<LoginActivity>().apply {
                            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        }
                    )
                    activity.finish()
                }
                "Error" -> AppAlert.show(activity.mBinding.root, response?.body()?.message)
            }
        }
        retrofitCallback.onFailureCallback { _, e ->
            errorMessage(activity.applicationContext!!, activity.mBinding.root, e!!, "getAlertMessage", requestString)
        }
    }
}

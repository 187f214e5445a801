/*
 * Connects a Retrofit checkout-payment call to the checkout screen. When invoked with a
 * RetrofitCallback, it registers three handlers: one closes the progress dialog on completion, one
 * acts on a 200 reply according to the body's status string, and one reports failures. Failure
 * reports carry the tag "doCheckout" and the stored request string.
 */
package com.fenmenix.ui

import android.content.Intent
import android.widget.LinearLayout
import android.widget.ViewFlipper
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.response.DoPaymentResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.intentFor

internal class CheckoutActivityDoCheckoutClosure(val activity: CheckoutActivity, val requestString : String) : Function1<RetrofitCallback<DoPaymentResp>, Unit>  {
    override fun invoke(callback: RetrofitCallback<DoPaymentResp>) {
        callback.onCompleted { _, _, _ ->
            ProgressDialogUtility.dismiss()
        }
        // A null response, body or status matches no branch, and neither does any status other
        // than the four below, so nothing happens in those cases.
        callback.on200Ok { _, response ->
            when(response?.body()?.status) {
                "Success" ->  {
                    activity.clearText()
                    activity.successDialog(response?.body()?.message.toString())
                }

                "Error" ->  {
                    AppAlert.show(activity.findViewById<LinearLayout>(R.id.ll_checkoutView),response?.body()?.message)
                }

                "Payment" -> {
                    // For a payment step, the flipper moves to the next view and the order id is
                    // stored on the activity. Back navigation is then disabled before the message
                    // is handed to the web view.
                    activity.findViewById<ViewFlipper>(R.id.viewFlipper).showNext()
                    activity.orderId = response?.body()?.data?.orderId
                    activity.isAllowBack = false
                    activity.setWebviewResponse(response?.body()?.message.toString())
                }

                "LoginError" -> {
                    // The login flag is cleared first. The flags below clear the existing task, so
                    // LoginActivity becomes the only activity, and finish() closes this screen.
                    UserPref.userLogin = false
                    AppAlert.show(activity.findViewById<LinearLayout>(R.id.ll_checkoutView),response?.body()?.message)
                    val intent = activity.intentFor<LoginActivity>()
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
        }
        // The `!!` throws if either the application context or the throwable is null.
        callback.onFailureCallback { _, throwable ->
            errorMessage(activity.applicationContext!!,activity.findViewById<LinearLayout>(R.id.ll_checkoutView),throwable!!,"doCheckout",requestString)
        }
    }

}

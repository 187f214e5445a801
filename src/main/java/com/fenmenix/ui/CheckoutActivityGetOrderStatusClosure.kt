/*
 * Connects a Retrofit order-status call to the checkout screen, following the same pattern as the
 * payment callback. It closes the progress dialog on completion, acts on a 200 reply only for
 * "Success" and "Error", and reports failures under the tag "getOrderStatus".
 */
package com.fenmenix.ui

import android.widget.LinearLayout
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage

internal class CheckoutActivityGetOrderStatusClosure(val activity: CheckoutActivity, val requestString : String) : Function1<RetrofitCallback<CommonResponse<Any>>, Unit>  {
    override fun invoke(callback: RetrofitCallback<CommonResponse<Any>>) {
        callback.onCompleted { _, _, _ ->
            ProgressDialogUtility.dismiss()
        }
        // Any other status string, or a null body, leaves the screen unchanged.
        callback.on200Ok { _, response ->
            when(response?.body()?.status) {
                "Success" ->  {
                    activity.clearText()
                    activity.successDialog(response?.body()?.message.toString())
                }

                "Error" ->  {
                    AppAlert.show(activity.findViewById<LinearLayout>(R.id.ll_checkoutView),response?.body()?.message)
                }
            }
        }
        // The `!!` throws if the context or the throwable is null.
        callback.onFailureCallback { _, throwable ->
            errorMessage(activity.applicationContext!!,activity.findViewById<LinearLayout>(R.id.ll_checkoutView),throwable!!,"getOrderStatus",requestString)
        }
    }

}

/*
 * Connects the cart-list request's callbacks to the product list screen. On an HTTP 200 response,
 * the body's status string picks the action: store the cart count and refresh the badge, show the
 * server message, or log the user out and go to the login screen. Transport failures go to
 * errorMessage, tagged with "getCartList" and the request string. An instance serves as the setup
 * block for a RetrofitCallback, so invoke only registers handlers and runs before any response
 * arrives.
 */
package com.fenmenix.ui

import android.content.Intent
import android.widget.LinearLayout
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.response.CartResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.CartPref
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.intentFor

class ProductListActivityGetCartListClosure(val activity: ProductListActivity, val requestString: String) :
    (RetrofitCallback<CartResp>) -> Unit {

    override fun invoke(callback: RetrofitCallback<CartResp>) {
        // Nothing is done on completion, so this request leaves the activity's progress and
        // loading state alone.
        callback.onCompleted { _, _, _ -> }

        callback.on200Ok { _, response ->
            response?.body()?.status?.let {
                when (it) {
                    //Success
                    "Success" -> {
                        // A missing body, data or cart list counts as an empty cart, so the stored
                        // count becomes 0 instead of failing.
                        CartPref.cartCount = response?.body()?.data?.cart?.size ?: 0
                        activity.showCartBadge()
                    }

                    //Error
                    "Error" -> {
                        AppAlert.show(
                            activity.findViewById<LinearLayout>(R.id.ll_productListView),
                            response?.body()?.message
                        )
                    }

                    "LoginError" -> {
                        // The login flag is cleared before leaving, and the combined flags clear
                        // the existing task, so Back cannot return to this screen.
                        UserPref.userLogin = false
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

                    else -> {
                    }
                }
            }
        }

        // error!! throws if a failure arrives without a throwable.
        callback.onFailureCallback { _, error ->
            errorMessage(
                activity.applicationContext!!,
                activity.findViewById<LinearLayout>(R.id.ll_productListView),
                error!!,
                "getCartList",
                requestString
            )
        }
    }
}

/*
 * Configures the Retrofit callback that loads the cart for CartListActivity. On completion it
 * dismisses the shared progress dialog. On a 200 response, Success hands the whole CartResp to
 * setCartData, Error shows the server message in the cart layout, and LoginError signs the user
 * out and restarts at login. Other statuses are ignored.
 */
package com.fenmenix.ui

import android.widget.LinearLayout
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.response.CartResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop

internal class CartListActivityGetCartListClosure(val activity: CartListActivity, val requestString: String) : (RetrofitCallback<CartResp>) -> Unit {
    override fun invoke(callback: RetrofitCallback<CartResp>) {
        // Dismisses the dialog held by ProgressDialogUtility when the call completes.
        callback.onCompleted { _, _, _ ->
            ProgressDialogUtility.dismiss()
        }
        callback.on200Ok { _, response ->
            when (response?.body()?.status) {
                "Success" -> {
                    activity.setCartData(response?.body()!!)
                }

                "Error" -> {
                    AppAlert.show(activity.findViewById<LinearLayout>(R.id.ll_cartListView), response?.body()?.message)
                }

                "LoginError" -> {
                    // Unlike the balance check, no message is shown before redirecting to login.
                    UserPref.userLogin = false
                    activity.startActivity(activity.intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask())
                    activity.finish()
                }

            }
        }
        // Failures are reported through errorMessage with the tag "getCartList" and the original
        // request text.
        callback.onFailureCallback { _, throwable ->
            errorMessage(activity.applicationContext!!, activity.findViewById<LinearLayout>(R.id.ll_cartListView), throwable!!, "getCartList", requestString)
        }
    }

}

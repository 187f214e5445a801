/*
 * Handles the response to a cart item update for CartListActivity, taking the call and response
 * directly instead of configuring a RetrofitCallback. It branches on the body's status exactly as
 * the cart load handler does: Success refreshes the cart through setCartData, Error shows the
 * message, and LoginError signs the user out and restarts at login.
 */
package com.fenmenix.ui

import android.widget.LinearLayout
import com.fenmenix.R
import com.fenmenix.model.response.CartResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop
import retrofit2.Call
import retrofit2.Response

internal class CartListActivityUpdateItemClosure1x2(private val activity: CartListActivity) : (Call<CartResp>?, Response<CartResp>?) -> Unit {
    /**
     * The call argument is unused, and a null response or body matches no branch, so nothing
     * happens.
     */
    override fun invoke(call: Call<CartResp>?, response: Response<CartResp>?) {
        when (response?.body()?.status) {
            "Success" -> {
                activity.setCartData(response?.body()!!)
            }

            "Error" -> {
                AppAlert.show(activity.findViewById<LinearLayout>(R.id.ll_cartListView), response?.body()?.message)
            }

            "LoginError" -> {
                UserPref.userLogin = false
                activity.startActivity(activity.intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask())
                activity.finish()
            }

        }
    }
}

/*
 * Acts on an add-to-cart reply by its status: success saves the cart size and shows the message,
 * error shows the message, and login error sends the user to login.
 */
package com.fenmenix.ui

import android.content.Intent
import android.widget.LinearLayout

import com.fenmenix.R
import com.fenmenix.model.response.CartResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.pref.CartPref
import com.fenmenix.utils.pref.UserPref

import retrofit2.Call
import retrofit2.Response

internal class ProductDetailActivityAddToCartApiClosure1x2(private val outer: ProductDetailActivityAddToCartApiClosure) : (Call<CartResp>?, Response<CartResp>?) -> Unit {
    override fun invoke(call: Call<CartResp>?, response: Response<CartResp>?) {

        // Any other status, or a missing response or body, matches no branch and does nothing.
        when(response?.body()?.status){
            "Success" -> {
                val list = response!!.body()!!.data?.cart

                // The stored count is the size of the returned cart list; a missing data or cart
                // throws here.
                CartPref.cartCount = list!!.size

                AppAlert.show(outer.activity.findViewById<LinearLayout>(R.id.ll_productDetailView), response.body()?.message)
            }
            "Error" -> {
                AppAlert.show(outer.activity.findViewById<LinearLayout>(R.id.ll_productDetailView), response?.body()?.message)
            }
            "LoginError" -> {
                UserPref.userLogin = false
                // These flags clear the current task so login opens fresh; this activity then
                // finishes.
                outer.activity.startActivity(Intent(outer.activity, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                outer.activity.finish()
            }
        }
    }
}

/*
 * Sets up the Retrofit callback for the cart-list request made from ProductDetailActivity. On
 * success it works out the quantity to send for the current product, stores the cart size in
 * CartPref, and then calls activity.addToCartApi when online. An "Error" status shows the server
 * message, a "LoginError" status logs the user out and restarts at LoginActivity, and transport
 * failures go to errorMessage tagged "getCartList".
 */
package com.fenmenix.ui

import android.content.Intent
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.CartResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.CartPref
import com.fenmenix.utils.pref.UserPref
import kotlinx.android.synthetic.main.activity_product_detail.*
import org.jetbrains.anko.intentFor

class ProductDetailActivityGetCartListClosure(val activity: ProductDetailActivity, val requestString: String): (RetrofitCallback<CartResp>) -> Unit {
    override fun invoke(callback: RetrofitCallback<CartResp>) {
        // The progress dialog is dismissed on completion, whatever the response or failure.
        callback.onCompleted { _, _, _ ->
            ProgressDialogUtility.dismiss()
        }
        // A null body or a status other than the three handled ones falls through with no action.
        callback.on200Ok { _, response ->
            when (response?.body()?.status) {

                "Success" -> {
                    // Reset so the scan below decides the quantity from this response alone.
                    activity.quantity = 0

                    response?.body()?.data?.cart?.forEach { cart ->
                        if (cart != null) {
                            // A match sets quantity to 1 rather than adding, so duplicate entries
                            // for the product still give 1.
                            if (activity.productId == cart.productId) {
                                activity.quantity = 1
                            }
                        }
                    }

                    //set cart count in preferences
                    CartPref.cartCount = response.body()?.data?.cart?.size ?: 0

                    // Example: if the cart holds products 5 and 9 and productId is 7, no match
                    // leaves 0, so quantity becomes products.minQty, which must be non-null here.
                    if (activity.quantity == 0) {
                        activity.quantity = activity.products!!.minQty!!
                    }

                    if (activity.isInternet()) {
                        activity.addToCartApi()
                    }
                }
                "Error" -> {
                    AppAlert.show(activity.ll_productDetailView, response?.body()?.message)
                }
                "LoginError" -> {
                    // The login flag is cleared before navigating, so stored state no longer
                    // reports a logged-in user.
                    UserPref.userLogin = false

                    //redirect to login activity with clear all activities stack
                    val intent = activity.intentFor<LoginActivity>()

                    //setup flag to clear all activities stack
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP

                    )
                    // The flags start LoginActivity in a fresh task with earlier activities
                    // cleared, and finish() ends this screen too.
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
        }
        callback.onFailureCallback { _, e ->
            errorMessage(activity.applicationContext!!, activity.ll_productDetailView, e!!, "getCartList", requestString)
        }
    }
}

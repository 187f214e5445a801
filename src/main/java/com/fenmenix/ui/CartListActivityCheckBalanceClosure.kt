/*
 * Configures the Retrofit callback for the wallet balance check started from CartListActivity by
 * registering completion, 200 and failure handlers on the given RetrofitCallback. The 200 handler
 * branches on the body's status text. Success opens CheckoutActivity with a preselected payment
 * label, Error shows the server message, and LoginError signs the user out and restarts at login.
 * Any other status, or a null body, does nothing.
 */
package com.fenmenix.ui

import android.content.Intent
import android.util.Log
import android.widget.LinearLayout
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop

internal class CartListActivityCheckBalanceClosure(val activity: CartListActivity, val requestString: String) : (RetrofitCallback<CommonResponse<Any>>) -> Unit {
    override fun invoke(callback: RetrofitCallback<CommonResponse<Any>>) {
        callback.onCompleted(CartListActivityCheckBalanceClosure1x1)
        callback.on200Ok { _, response ->
            when (response?.body()?.status) {
                "Success" -> {
                    val amount = response?.body()?.data.toString()
                    val wallet = amount.toDouble()
                    Log.e("Balance==>", amount)
                    // Example: a balance of 500.0 against a grandTotal of "450" picks the wallet
                    // label, and equal amounts also pick it, while 300.0 picks the card label.
                    // grandTotal must be non-null and numeric.
                    val intent = Intent(activity, CheckoutActivity::class.java)
                    // Offer wallet payment only when the balance covers the grand total
                    if (wallet >= activity.other.grandTotal!!.toDouble())
                    {
                        intent.putExtra("radioButtonText", activity.getString(R.string.pay_by_wallet))
                    }
                    else
                    {
                        intent.putExtra("radioButtonText", activity.getString(R.string.credit_debit_netbanking))
                    }
                    // Started for a result under ProductListActivity.CART_REQUEST, so the checkout
                    // outcome comes back to this activity's onActivityResult.
                    activity.startActivityForResult(intent, ProductListActivity.CART_REQUEST)
                }

                "Error" -> {
                    AppAlert.show(activity.findViewById<LinearLayout>(R.id.ll_cartListView), response?.body()?.message)
                }

                "LoginError" -> {
                    UserPref.userLogin = false
                    AppAlert.show(activity.findViewById<LinearLayout>(R.id.ll_cartListView), response?.body()?.message)
                    // These flags start login in a fresh task with the earlier activities cleared,
                    // and finish then ends this cart screen as well.
                    activity.startActivity(activity.intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask())
                    activity.finish()
                }

            }
        }
        // Transport failures go to errorMessage tagged "checkBalance" along with the request text,
        // and throwable is asserted non-null.
        callback.onFailureCallback { _, throwable ->
            errorMessage(activity.applicationContext!!, activity.findViewById<LinearLayout>(R.id.ll_cartListView), throwable!!, "checkBalance", requestString)
        }
    }

}

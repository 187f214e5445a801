/*
 * Wires a Retrofit callback for a cart item update. Completion goes to
 * CartListActivityUpdateItemClosure1x1, an HTTP 200 response goes to
 * CartListActivityUpdateItemClosure1x2 with the activity, and failures are reported against the
 * cart list layout.
 */
package com.fenmenix.ui

import android.widget.LinearLayout

import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.response.CartResp
import com.fenmenix.utils.errorMessage

internal class CartListActivityUpdateItemClosure(val activity : CartListActivity, val requestString : String) : (RetrofitCallback<CartResp>) -> Unit
{
    override fun invoke(callback : RetrofitCallback<CartResp>)
    {
        callback.apply {
            this.onCompleted(CartListActivityUpdateItemClosure1x1)
            this.on200Ok(CartListActivityUpdateItemClosure1x2(activity))
            // The "updateItem" label and requestString go into the error report. The !! on the
            // context and the throwable throws if either is null.
            this.onFailureCallback { _, t -> errorMessage(activity.applicationContext!!, activity.findViewById<LinearLayout>(R.id.ll_cartListView), t!!, "updateItem" , requestString) }
        }
    }
}

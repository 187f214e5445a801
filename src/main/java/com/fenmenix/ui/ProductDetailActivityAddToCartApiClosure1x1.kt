/*
 * A callback for a cart call that only closes the progress dialog.
 */
package com.fenmenix.ui

import com.fenmenix.model.response.CartResp
import com.fenmenix.utils.ProgressDialogUtility

import retrofit2.Call
import retrofit2.Response

internal object ProductDetailActivityAddToCartApiClosure1x1 : (Call<CartResp>?, Response<CartResp>?, Throwable?) -> Unit {
    override fun invoke(call: Call<CartResp>?, response: Response<CartResp>?, throwable: Throwable?) {
        // It ignores all three arguments, so it runs the same on success or failure.
        ProgressDialogUtility.dismiss()
    }
}

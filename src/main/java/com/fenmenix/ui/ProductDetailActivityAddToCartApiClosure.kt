/*
 * Sets up the Retrofit callback for the add-to-cart request of a ProductDetailActivity. Completion
 * and 200 responses go to separate handler objects, and failures are reported through errorMessage
 * tagged "addToCartApi" with the request string.
 */
package com.fenmenix.ui

import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.CartResp
import com.fenmenix.utils.errorMessage
import kotlinx.android.synthetic.main.activity_product_detail.*

class ProductDetailActivityAddToCartApiClosure(val activity: ProductDetailActivity, val requestString: String): (RetrofitCallback<CartResp>) -> Unit {
    override fun invoke(callback: RetrofitCallback<CartResp>) {
        callback.onCompleted(ProductDetailActivityAddToCartApiClosure1x1)
        // The 200 handler receives this closure, which gives it access to activity and
        // requestString.
        callback.on200Ok (ProductDetailActivityAddToCartApiClosure1x2(this))
        callback.onFailureCallback { _, e ->
            errorMessage(activity.applicationContext!!, activity.ll_productDetailView, e!!, "addToCartApi", requestString)
        }
    }
}

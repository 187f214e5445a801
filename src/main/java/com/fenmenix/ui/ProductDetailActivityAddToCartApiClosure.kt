package com.fenmenix.ui

import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.CartResp
import com.fenmenix.utils.errorMessage
import kotlinx.android.synthetic.main.activity_product_detail.*

class ProductDetailActivityAddToCartApiClosure(val activity: ProductDetailActivity, val requestString: String): (RetrofitCallback<CartResp>) -> Unit {
    override fun invoke(p1: RetrofitCallback<CartResp>) {
        p1.onCompleted(ProductDetailActivityAddToCartApiClosure1x1)
        p1.on200Ok (ProductDetailActivityAddToCartApiClosure1x2(this))
        p1.onFailureCallback { _, e ->
            errorMessage(activity.applicationContext!!, activity.ll_productDetailView, e!!, "addToCartApi", requestString)
        }
    }
}

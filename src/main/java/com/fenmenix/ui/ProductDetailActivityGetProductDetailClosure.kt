/*
 * Sets up the Retrofit callback that fills ProductDetailActivity from a product-detail response.
 * On "Success" it writes the category, description and price text, refills activity.imageItems,
 * appends related products, and then attaches the adapters. An "Error" status shows the server
 * message, and a "LoginError" status clears the login flag and restarts at LoginActivity in a
 * cleared task. Completion always dismisses the progress dialog, and failures go to errorMessage
 * tagged "getProductDetail".
 */
package com.fenmenix.ui

import android.content.Intent
import android.util.Log
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.response.ProductDetailResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import kotlinx.android.synthetic.main.activity_product_detail.*
import org.jetbrains.anko.intentFor

class ProductDetailActivityGetProductDetailClosure(val activity: ProductDetailActivity, val requestString: String) : (RetrofitCallback<ProductDetailResp>) -> Unit{
    override fun invoke(callback: RetrofitCallback<ProductDetailResp>) {
        callback.onCompleted { _, _, _ ->
            ProgressDialogUtility.dismiss()
        }
        // A null body or any unhandled status leaves the screen unchanged.
        callback.on200Ok { _, response ->
            when (response?.body()?.status) {

                "Success" -> {
                    // Inside run, category, description and price resolve to fields of the
                    // response data object.
                    response.body()?.data?.run {

                        activity.tv_productCategory.text = category
                        // The price text is the R.string.lbl_rs label joined directly to price by
                        // string concatenation.
                        activity.tv_productDetail.text = description
                        activity.tv_productPrice.text =
                            activity.getString(R.string.lbl_rs) + price

                        //refill product image list
                        activity.imageItems.run {
                            // Old images are cleared only when the new list is non-empty, so an
                            // empty list keeps the images already shown. A null images list throws
                            // here because of !!.
                            if (response?.body()?.data?.images?.size!! > 0) {
                                activity.imageItems.clear()
                            }
                            // Null entries are skipped, so the adapter only ever receives non-null
                            // images.
                            response?.body()?.data?.images?.forEach { image ->
                                if (image != null) {
                                    activity.imageItems.add(image)
                                }
                            }
                        }
                        response?.body()?.data?.relatedProducts?.let {
                            // Related products are appended to the existing list, not swapped in.
                            // The related-product adapter is set only when that list ends up
                            // non-empty.
                            activity.relatedProductList.addAll(it)
                            if (activity.relatedProductList.size > 0) {
                                activity.setRelatedProductAdapter()
                            }
                        }
                        Log.e("related product==>", activity.relatedProductList.size.toString())
                        // The image adapter is set after imageItems has been refilled, whether or
                        // not any images arrived.
                        activity.setProductImageAdapter()

                    }
                }
                "Error" -> {
                    AppAlert.show(activity.ll_productDetailView, response?.body()?.message)
                }
                "LoginError" -> {
                    // The user is logged out first, and then LoginActivity starts with the whole
                    // activity stack cleared.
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
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
        }
        callback.onFailureCallback { _, e ->
            errorMessage(activity.applicationContext!!, activity.ll_productDetailView, e!!, "getProductDetail", requestString)
        }
    }

}

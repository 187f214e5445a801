/*
 * Handles responses to the paged product-list request for ProductListActivity and keeps its paging
 * state in the activity's fields items, skipItem, isLoading and isLastPage. Each successful page
 * is appended to items and skipItem is advanced. The first page then sets the adapter, and later
 * pages call getMoreItems. Status "Error" shows the server message, and "LoginError" clears the
 * login flag and restarts at the login screen. The completion handler dismisses the progress
 * dialog, hides the progress bar and resets isLoading.
 */
package com.fenmenix.ui

import android.content.Intent
import android.util.Log
import android.widget.LinearLayout
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.response.ProductResp
import com.fenmenix.model.response.Products
import com.fenmenix.network.ApiConstants
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.intentFor

class ProductListActivityGetProductListClosure(val activity: ProductListActivity, val requestString: String) :
    (RetrofitCallback<ProductResp>) -> Unit {

    override fun invoke(callback: RetrofitCallback<ProductResp>) {
        callback.onCompleted { _, _, _ ->
            ProgressDialogUtility.dismiss()
            activity.hideProgressBar()
            activity.isLoading = false
        }

        callback.on200Ok { _, response ->
            response?.body()?.status?.let {
                when (it) {
                    //Success
                    "Success" -> {
                        // Null entries in the products array are dropped, so only non-null
                        // Products reach the activity's list.
                        val currentList = ArrayList<Products>()

                        response?.body()?.data?.products?.forEach {
                            if (it != null) {
                                currentList.add(it)
                            }
                        }

                        Log.e("currentListSize==>", currentList.size.toString())
                        //Add All current list Items
                        if (currentList.isNotEmpty()) {

                            activity.items.addAll(currentList)

                            // skipItem holds the total number loaded so far, for example 10 after
                            // a first page of 10 and 13 after a following page of 3.
                            activity.skipItem = activity.items.size

                            // items can outgrow this page only when earlier pages exist: a first
                            // page of 10 added to an empty list gives 10 == 10 and goes to
                            // setAdapter, while a later page of 3 gives 13 > 3.
                            if (activity.items.size > currentList.size) {
                                // Both branches call getMoreItems, and a page whose size differs
                                // from SHOW_ITEM also sets isLastPage.
                                if (currentList.size == ApiConstants.Pagination.SHOW_ITEM) {
                                    activity.getMoreItems()
                                } else {
                                    activity.getMoreItems()
                                    activity.isLastPage = true
                                    Log.e("lastpage==>", activity.isLastPage.toString())
                                }
                            } else {
                                activity.setAdapter()
                            }

                            Log.e("itemListSize==>", activity.items.size.toString())

                        } else if (activity.items.isNotEmpty()) {
                            // the last page was full: no more products
                            activity.isLastPage = true
                        } else {
                            // With no products at all on the first load, the message is shown and
                            // the screen closes.
                            AppAlert.show(
                                activity.findViewById<LinearLayout>(R.id.ll_productListView),
                                activity.getString(R.string.msg_product_not_found)
                            )
                            activity.finish()
                        }

                    }

                    //Error
                    "Error" -> {
                        AppAlert.show(
                            activity.findViewById<LinearLayout>(R.id.ll_productListView),
                            response?.body()?.message
                        )
                    }

                    "LoginError" -> {
                        // Unlike the cart handler, this one shows the server message before the
                        // login screen replaces this screen.
                        UserPref.userLogin = false
                        AppAlert.show(
                            activity.findViewById<LinearLayout>(R.id.ll_productListView),
                            response?.body()?.message
                        )
                        activity.startActivity(
                            activity.intentFor<LoginActivity>().apply {
                                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            }
                        )
                        activity.finish()
                    }

                    else -> {
                    }
                }
            }
        }

        // Failures are reported under "getProductList" with the request string, and error!! throws
        // if no throwable is given.
        callback.onFailureCallback { _, error ->
            errorMessage(
                activity.applicationContext!!,
                activity.findViewById<LinearLayout>(R.id.ll_productListView),
                error!!,
                "getProductList",
                requestString
            )
        }
    }
}

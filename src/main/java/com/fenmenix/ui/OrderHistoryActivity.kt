/*
 * Shows the logged-in user's order history as a paged, pull-to-refresh list loaded from the
 * server. init wires the scroll listener, the refresh gesture and the first load, and each load
 * goes through getOrderList. getOrderList sends the current offset and appends the returned orders
 * to items. It then either builds the adapter on the first page or notifies it on later pages. The
 * scroll listener, refresh handler and response callback share isLoading, isLastPage and skipItem,
 * and clearData resets them so a refresh reloads from offset zero.
 */
package com.fenmenix.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.livinglifetechway.k4kotlin.toastNow
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.request.ProductReq
import com.fenmenix.model.response.Orders
import com.fenmenix.network.ApiClient
import com.fenmenix.network.ApiConstants
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.INTENT_KEY
import com.fenmenix.utils.PaginationScrollListener
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.adapter.OrderHistoryAdapter
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.UserPref
import kotlinx.android.synthetic.main.activity_order_history.*
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop
import org.jetbrains.anko.startActivity

class OrderHistoryActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Created only in setAdapter; getMoreItems uses it, which works because that branch runs only
     * when items already held earlier pages.
     */
    lateinit var orderHistoryAdapter: OrderHistoryAdapter
    /**
     * Pages are appended here and this same list is passed to the adapter, so clearData empties it
     * in place rather than replacing it.
     */
    var items: ArrayList<Orders> = ArrayList()
    /**
     * Becomes true when a later page comes back short, or when an empty page follows existing
     * orders; the scroll listener then stops paging.
     */
    var isLastPage = false
    var isLoading = false
    /**
     * Sent as skip; after each non-empty page it is set to items.size, so it equals the number of
     * orders received so far.
     */
    var skipItem = 0
    /**
     * The same manager drives the scroll listener here and is attached to the RecyclerView in
     * setAdapter.
     */
    val linearLayoutManager = LinearLayoutManager(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_history)
        init()
    }

    fun init() {
        img_logout.visibility = View.GONE
        tv_title.text = getString(R.string.activity_title_order_history)
        image_back.setOnClickListener(this)
        rv_orderList?.addOnScrollListener(object : PaginationScrollListener(linearLayoutManager) {
            override fun loadMoreItems() {
                // Blocks repeat triggers from the listener; the response's onCompleted sets it
                // back to false.
                isLoading = true
                // Only request another page when the previous one was full
                if (items.size >= ApiConstants.Pagination.SHOW_ITEM) {
                    if (!isLastPage) {
                        getOrderList()
                    }
                }
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })

        rv_orderList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        swipeRefreshLayout.setOnRefreshListener {
            swipeRefreshLayout.isRefreshing = true
            // A refresh restarts paging from offset zero; when offline, the spinner is simply
            // stopped.
            clearData()
            if (this.isInternet()) {
                getOrderList()
            } else swipeRefreshLayout.isRefreshing = false
        }

        // Without a connection nothing loads until the user pulls to refresh.
        if (this.isInternet()) {
            getOrderList()
        }

    }

    private fun clearData() {
        items.clear()
        skipItem = 0
        isLastPage = false
        isLoading = false
    }


    private fun getOrderList() {
        // Identity fields come from the stored login user, and the paging window is skip=skipItem
        // with limit equal to the page size.
        val productRequest = ProductReq(userId = UserPref.loginUser?.userId,
                deviceName = "Android", version = UserPref.loginUser?.version,
                androidToken = UserPref.loginUser?.androidToken, skip = skipItem, limit = ApiConstants.Pagination.SHOW_ITEM)
        val requestMap = productRequest.toRequestBodyMap()
        // Kept only so a failed call can be reported together with its request.
        val requestString = productRequest.toString()

        // A later page uses the inline progress bar when the refresh layout is shown; the first
        // page or a hidden layout gets the blocking dialog.
        if (items.size != 0) {
            if (swipeRefreshLayout.isShown) {
                showProgressBar()
            } else {
                ProgressDialogUtility.show(this)
            }
        } else {
            ProgressDialogUtility.show(this)
        }
        ApiClient.service.getOrderHistory(requestMap).enqueue(RetrofitCallback {
            // Runs whatever the outcome, so both progress indicators are hidden and isLoading is
            // cleared before the status is handled.
            onCompleted { call, response, throwable ->
                ProgressDialogUtility.dismiss()
                hideProgressBar()
                isLoading = false
                swipeRefreshLayout.isRefreshing = false
            }

            on200Ok { call, response ->
                response?.body()?.let {
                    when (it.status) {
                        "Success" -> {
                            swipeRefreshLayout.isRefreshing = false
                            // Counts the non-null orders in this response alone; a missing list
                            // counts as zero.
                            val currentListSize = listOf<Orders>()
                                    .asSequence()
                                    .plus(response?.body()?.orders ?: emptyList())
                                    .filterNotNull()
                                    .count()
                            Log.e("currentListSize==>", currentListSize.toString())
                            if (listOf<Orders>()
                                            .asSequence()
                                            .plus(response?.body()?.orders ?: mutableListOf())
                                            .filterNotNull()
                                            .count() > 0) {
                                items.addAll(listOf<Orders>()
                                        .asSequence()
                                        .plus(response?.body()?.orders ?: emptyList())
                                        .filterNotNull()
                                        .toMutableList())
                                skipItem = items.size

                                // Since items already includes this page, a larger size means
                                // earlier pages existed. With a page size of 10, the first page of
                                // 10 gives 10 == 10, so setAdapter runs. A second page of 4 gives
                                // 14 > 4, and 4 != 10, so the list is notified and marked last.
                                when {
                                    items.size > currentListSize -> {
                                        when (currentListSize) {
                                            // A full page may have more behind it, so paging stays
                                            // open.
                                            ApiConstants.Pagination.SHOW_ITEM -> {
                                                getMoreItems()
                                            }
                                            else -> {
                                                getMoreItems()
                                                isLastPage = true
                                                Log.e("lastpage==>", isLastPage.toString())
                                            }
                                        }
                                    }

                                    else -> setAdapter()
                                }
                                Log.e("itemListSize==>", items.size.toString())
                            } else if (items.isNotEmpty()) {
                                // the last page was full: no more orders
                                isLastPage = true
                            } else {
                                // An empty first page shows the server's message and closes the
                                // screen.
                                toastNow(response?.body()?.message.orEmpty())
                                finish()
                            }
                        }
                        "Error" -> {
                            // Server-reported error is shown inside the list's root view; the list
                            // is left unchanged.
                            AppAlert.show(ll_orderHistoryView, response?.body()?.message)
                        }
                        "LoginError" -> {
                            // Session is no longer valid: the login flag is cleared and the task
                            // is restarted at LoginActivity, so the user cannot navigate back
                            // here.
                            UserPref.userLogin = false
                            startActivity(intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask())
                            finish()
                        }
                    }
                }
            }
            onFailureCallback { call, throwable ->
                errorMessage(applicationContext!!, ll_orderHistoryView, throwable!!,
                        "getOrderList", requestString)
            }
        })
    }

    fun setAdapter() {

        // The RecyclerView gets its layout manager only here, when the first page arrives.
        rv_orderList.layoutManager = linearLayoutManager
        orderHistoryAdapter = OrderHistoryAdapter(this, items, object : OrderHistoryAdapter.OnItemClickListener {

            override fun onItemClick(view: View?, position: Int) {

                when (view?.id) {
                    R.id.ll_orderHistoryView -> {
                        // Opens the detail screen for the tapped order, passing its orderNo under
                        // the string form of INTENT_KEY.OrderNo.
                        startActivity<OrderDetailActivity>(INTENT_KEY.OrderNo.toString() to items[position].orderNo)
                    }
                }

            }
        })

        rv_orderList.adapter = orderHistoryAdapter
    }

    fun getMoreItems() {
        isLoading = false
        // Redraws the whole list so newly appended orders appear.
        orderHistoryAdapter.notifyDataSetChanged()

    }

    private fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }


    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.image_back -> {
                // The back icon behaves exactly like the system back action.
                onBackPressed()
            }
        }

    }
}

/*
 * Shows the signed-in user's cart as a list, lets the user raise or lower item quantities or
 * remove items, and runs a balance check at checkout. Each server call builds a request from the
 * stored login user and sends its form-field map. A text form of the same request goes to a
 * separate callback object together with the activity. `setCartData` rebuilds the list, the stored
 * cart count and the totals panel from a cart response. `productId` is shared state: a row click
 * sets it, and `removeItem` or `updateItem` reads it afterwards.
 */
package com.fenmenix.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.CustomDialog
import com.fenmenix.R
import com.fenmenix.model.request.CartReq
import com.fenmenix.model.request.CommonReq
import com.fenmenix.model.response.CartData
import com.fenmenix.model.response.CartResp
import com.fenmenix.model.response.Other
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.deviceWidth
import com.fenmenix.utils.getSquareHeight
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.adapter.CartListAdapter
import com.fenmenix.utils.pref.CartPref
import com.fenmenix.utils.pref.UserPref

import kotlinx.android.synthetic.main.activity_cart_list.*

import org.jetbrains.anko.AnkoContext

class CartListActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Backing list for the adapter. `setCartData` swaps it for a new list, and a new adapter is
     * then built around that list.
     */
    var items: ArrayList<CartData> = ArrayList()
    /**
     * Assigned only when a response has at least one item, so reading it before such a response
     * throws.
     */
    lateinit var other: Other
    /**
     * After `init` this holds the item image width, not the screen width.
     */
    var screenWidth: Int = 0
    var imageHeight: Int = 0
    /**
     * Product of the last clicked row. It stays set after the click, so the remove dialog's OK
     * button acts on it later.
     */
    var productId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cart_list)
        init()
    }

    fun init() {
        img_logout.visibility = View.INVISIBLE
        tv_title.text = getString(R.string.activity_title_my_cart)
        // Item image size: a fifth of the screen width, minus the margins on both sides
        screenWidth = this.deviceWidth() / 5
        // Example: a 1080px-wide device gives 1080 / 5 = 216. If `_8sdp` resolves to 12px, the
        // width becomes 216 - 24 = 192.
        screenWidth -= (resources.getDimension(R.dimen._8sdp) * 2).toInt()
        imageHeight = this.getSquareHeight(screenWidth)
        image_back.setOnClickListener(this)
        btn_checkout.setOnClickListener(this)
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary)
        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The spinner is cleared by `setCartData` on a loaded response, or right away
                // below when offline.
                swipeRefreshLayout.isRefreshing = true
                if (this@CartListActivity.isInternet()) {
                    getCartList()
                } else swipeRefreshLayout.isRefreshing = false
            }
        })
        // The first load happens only when online. Offline, the list stays empty and shows no
        // message.
        if (this.isInternet()) {
            getCartList()
        }
    }

    /**
     * Each call makes a new layout manager and adapter over the current `items` reference, so it
     * must follow any reassignment of `items`.
     */
    private fun setAdapter() {
        val cartLayoutManager = LinearLayoutManager(this)
        rv_cartList.layoutManager = cartLayoutManager
        val productAdapter = CartListAdapter(
            this,
            items,
            imageHeight, screenWidth,
            object : CartListAdapter.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    // Stored before branching because the remove path reads it only after the user
                    // confirms the dialog.
                    productId = items[position].productId.toString()
                    val cartQty = items[position].qty
                    when (view.id) {
                        R.id.iv_remove -> confirmRemoveItemDialog()
                        R.id.iv_plus -> {
                            // No upper limit is checked here. A null quantity sends no request.
                            val incrementValue = cartQty?.plus(1)
                            if (this@CartListActivity.isInternet()) {
                                incrementValue?.let { updateItem(it) }
                            }
                        }
                        R.id.iv_minus -> {
                            // Lowers the quantity only while it is above the minimum. Example: qty
                            // 3 with minQty 2 sends 2, while qty 2 does nothing. Either value
                            // being null throws.
                            if (cartQty!! > items[position].minQty!!) {
                                val decrementValue = cartQty.minus(1)
                                if (this@CartListActivity.isInternet()) {
                                    decrementValue.let { updateItem(it) }
                                }
                            }
                        }
                    }
                }
            })
        rv_cartList.adapter = productAdapter
    }

    private fun confirmRemoveItemDialog() {
        // `lazy` builds the dialog once, on the first `.value`, so the OK and Cancel handlers and
        // the dismiss call all refer to the same instance. If the content view has no child, the
        // value is null and no handlers are attached.
        val feedbackDialogUi = lazy {
            val customDialog = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.let {
                val dialogContext = AnkoContext.create(this, it)
                CustomDialog(
                    dialogContext,
                    getString(R.string.msg_delete_cart),
                    getString(R.string.btn_yes),
                    getString(R.string.btn_no)
                )
            }
            customDialog
        }
        // The item is removed only when online, but the dialog is dismissed either way.
        feedbackDialogUi.value?.okButton?.setOnClickListener {
            if (this@CartListActivity.isInternet()) {
                removeItem()
            }
            feedbackDialogUi.value?.dialog?.dismiss()
        }
        feedbackDialogUi.value?.cancelButton?.setOnClickListener(CartListActivityConfirmRemoveItemDialogClosure2(feedbackDialogUi))
    }

    private fun getCartList() {

        // The same request is built twice: the map becomes the request body, and the string copy
        // below goes to the callback.
        val map = (
            CartReq(
                UserPref.loginUser?.userId,
                "Android",
                UserPref.loginUser?.version,
                UserPref.loginUser?.androidToken

            )
        ).toRequestBodyMap()

        val info = CartReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken
        ).toString()

        // The progress dialog is skipped while the refresh layout is showing, so a pull-to-refresh
        // does not show two loading indicators.
        if (!swipeRefreshLayout.isShown) {
            ProgressDialogUtility.show(this)
        }
        ApiClient.service.getMyCart(map).enqueue(RetrofitCallback(CartListActivityGetCartListClosure(this, info)))
    }

    fun setCartData(cartResp: CartResp) {
        swipeRefreshLayout.isRefreshing = false
        // The old list is emptied before it is replaced, so the previous adapter's data is cleared
        // too.
        items.clear()
        items = ArrayList()

        cartResp.data?.cart?.let {
            it.forEach { item ->
                if (item != null)
                    items.add(item)
            }
        }
        CartPref.cartCount = items.size
        setAdapter()
        if (items.isNotEmpty()) {
            bottom_layout.visibility = View.VISIBLE
            this.other = cartResp.data?.other!!
            if (other.note?.isEmpty()!!) {
                tv_shippingNote.visibility = View.GONE
            } else {
                tv_shippingNote.visibility = View.VISIBLE
                tv_shippingNote.text  = other.note
            }

            // Each amount is shown after the currency label string.
            tv_shippingCharge.text = getString(R.string.lbl_rs) + other.shippingCharge
            tv_subTotal.text = getString(R.string.lbl_rs) + other.subtotal
            tv_total.text = getString(R.string.lbl_rs) + other.grandTotal
        } else {
            bottom_layout.visibility = View.GONE
            // An empty cart hides the totals panel and shows the server's message instead.
            AppAlert.show(ll_cartListView,cartResp.message)
        }
    }

    /**
     * Removes the product held in `productId`.
     */
    private fun removeItem() {
        val map = (
            CartReq(
                UserPref.loginUser?.userId,
                "Android",
                UserPref.loginUser?.version,
                UserPref.loginUser?.androidToken,
                productId
            )
        ).toRequestBodyMap()

        val info = CartReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken,
            productId
        ).toString()

        ApiClient.service.removeCartItem(map).enqueue(RetrofitCallback(CartListActivityRemoveItemClosure(this, info)))
    }

    /**
     * Sends the new absolute quantity, not a step of +1 or -1.
     */
    private fun updateItem(quantity : Int) {
        val map = (
            CartReq(
                UserPref.loginUser?.userId,
                "Android",
                UserPref.loginUser?.version,
                UserPref.loginUser?.androidToken,
                productId,
              quantity
            )
        ).toRequestBodyMap()

        val info = CartReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken,
            productId,
       quantity
        ).toString()

        ApiClient.service.updateCartItem(map).enqueue(RetrofitCallback(CartListActivityUpdateItemClosure(this, info)))
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.image_back -> onBackPressed()
            R.id.btn_checkout -> {
                if (this.isInternet()) {
                    checkBalance()
                }
            }
        }
    }

    private fun checkBalance() {
        val map = (
            CommonReq(
                UserPref.loginUser?.userId,
                "Android",
                UserPref.loginUser?.version,
                UserPref.loginUser?.androidToken
            )
        ).toRequestBodyMap()
        val info = CommonReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken
        ).toString()

        // Unlike `getCartList`, this always shows the progress dialog.
        ProgressDialogUtility.show(this)
        ApiClient.service.checkBalance(map).enqueue(RetrofitCallback(CartListActivityCheckBalanceClosure(this, info)))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // When the screen started with `CART_REQUEST` returns OK, this passes OK back to its own
        // caller and closes the cart.
        if (requestCode == ProductListActivity.CART_REQUEST && resultCode == Activity.RESULT_OK) {
            setResult(resultCode)
            finish()
        }
    }
}

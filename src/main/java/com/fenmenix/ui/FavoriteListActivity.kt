/*
 * Shows the user's favorite products in a two-column grid and opens a product detail screen when a
 * card is tapped. The list comes from the launching intent's extras. Its size-dependent cell width
 * and image height are worked out once in init, before any adapter is built. getFavoriteList loads
 * the list from the server instead: it shows a progress dialog, rebuilds items from the response
 * and calls setAdapter. On a login error it clears the login flag and restarts the app at the
 * login screen in a fresh task.
 */
package com.fenmenix.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.request.ProductReq
import com.fenmenix.model.response.ProductResp
import com.fenmenix.model.response.Products
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.GridDividerDecoration
import com.fenmenix.utils.INTENT_KEY
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.adapter.FavoriteListAdapter
import com.fenmenix.utils.deviceWidth
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.getPortraitHeight
import com.fenmenix.utils.pref.UserPref

import kotlinx.android.synthetic.main.activity_favorite_list.*

import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class FavoriteListActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Backing list handed to the adapter; the click listener indexes it by adapter position, so it
     * must be the same list the adapter shows.
     */
    var items = ArrayList<Products>()

    /**
     * Pixel height of each card image, set in init.
     */
    var imageHeight = 0
    /**
     * Pixel width of one grid column, half the device width.
     */
    var screenWidth = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorite_list)

        init()
    }

    fun init() {
        img_logout.visibility = View.GONE
        tv_title.text = getString(R.string.activity_title_my_favorite)
        if (intent.extras != null) {
            items =
                intent.getSerializableExtra(INTENT_KEY.ProductList.toString()) as ArrayList<Products>
        }
        // For example, a 1080-pixel-wide screen gives columns of 540. The image height is half of
        // getPortraitHeight(540), minus the pixel size of the _40sdp dimension.
        screenWidth = (this.deviceWidth() / 2)
        imageHeight = (this.getPortraitHeight(screenWidth) / 2)
        imageHeight -= resources.getDimension(R.dimen._40sdp).toInt()

        image_back.setOnClickListener(this)

        // With an empty list no layout manager or adapter is attached, so the grid stays blank.
        if (!items.isEmpty())
            setAdapter()

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.image_back -> onBackPressed()
        }
    }

    private fun getFavoriteList() {
        // Multipart form of the user's credentials, sent as the request body.
        val params =
            ProductReq(
                userId = UserPref.loginUser?.userId,
                deviceName = "Android",
                version = UserPref.loginUser?.version,
                androidToken = UserPref.loginUser?.androidToken
            ).toRequestBodyMap()
        // The same values as text, used only to describe the call to errorMessage on failure.
        val request: String =
            ProductReq(
                userId = UserPref.loginUser?.userId,
                deviceName = "Android",
                version = UserPref.loginUser?.version,
                androidToken = UserPref.loginUser?.androidToken
            ).toString()

        // Dismissed in onCompleted.
        ProgressDialogUtility.show(this@FavoriteListActivity)

        ApiClient.service.getFavoriteList(params)
            .enqueue(RetrofitCallback<ProductResp> {
                onCompleted { call, response, error ->
                    ProgressDialogUtility.dismiss()
                }
                on200Ok { call, response ->
                    when (response?.body()?.status) {
                        "Success" -> {
                            // A new list object replaces items, so setAdapter must run again to
                            // show it. Entries that are null in the response are skipped.
                            items = ArrayList()
                            items.clear()
                            response?.body()?.data?.products?.let { productsList ->
                                productsList.forEach {
                                    it?.let {
                                        items.add(it)
                                    }
                                }
                            }
                            if (!items.isEmpty())
                                setAdapter()
                            else AppAlert.show(
                                ll_favoriteListView,
                                getString(R.string.lbl_no_data_found)
                            )
                        }
                        "Error" -> AppAlert.show(
                            ll_favoriteListView,
                            response?.body()?.message
                        )
                        "LoginError" -> {
                            // Clearing the flag before moving to the login screen means the stored
                            // session no longer counts as logged in.
                            UserPref.userLogin = false
                            AppAlert.show(
                                ll_favoriteListView,
                                response?.body()?.message
                            )

                            startActivity(intentFor<LoginActivity>().apply {
                                // CLEAR_TASK with NEW_TASK empties the back stack, so Back from
                                // the login screen cannot return here.
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            })
                            finish()

                        }
                    }
                }
                // Both the context and the error are force-unwrapped, so a null error throws here.
                onFailureCallback { call, error ->
                    errorMessage(
                        applicationContext!!,
                        ll_favoriteListView,
                        error!!,
                        "getFavoriteList",
                        request
                    )
                }

            })
    }

    fun setAdapter(
    ) {
        // Two columns, matching screenWidth being half the device width.
        val mLayoutManager = GridLayoutManager(this@FavoriteListActivity, 2)
        rv_favoriteList.layoutManager = mLayoutManager

        val onItemClickListener = object : FavoriteListAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                when (view.id) {
                    R.id.rl_product -> {
                        // The tapped product is passed to the detail screen under the ProductData
                        // key.
                        startActivity<ProductDetailActivity>(
                            INTENT_KEY.ProductData.toString() to items[position]
                        )
                    }
                }
            }
        }

        val adapter = FavoriteListAdapter(
            this,
            items,
            imageHeight,
            screenWidth,
            onItemClickListener
        )
        rv_favoriteList.adapter = adapter
        // Each call adds another divider decoration to the same RecyclerView, so repeated calls
        // stack decorations.
        rv_favoriteList.addItemDecoration(
            GridDividerDecoration(
                this@FavoriteListActivity,
                ContextCompat.getDrawable(
                    this@FavoriteListActivity,
                    R.drawable.divider_dashboard
                ), 2
            )
        )
    }
}

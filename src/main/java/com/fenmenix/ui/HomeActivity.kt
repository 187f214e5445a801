/*
 * Builds the home screen: it inflates the data-bound layout, sets the toolbar and welcome text,
 * fills a two-column grid with a fixed menu, and wires the toolbar and balance taps. A tap on the
 * balance, when isInternet reports a connection, posts the stored login user's details and shows
 * the returned balance in that same view. Both request methods build the same CommonReq from
 * UserPref.loginUser. Each one shows a progress dialog before enqueueing and dismisses it in
 * onCompleted. A "LoginError" status clears the login flag and restarts at LoginActivity.
 */
package com.fenmenix.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.github.nitrico.lastadapter.LastAdapter
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.BR
import com.fenmenix.R
import com.fenmenix.databinding.ActivityHomeBinding
import com.fenmenix.databinding.RowMenuItemsBinding
import com.fenmenix.model.AppMenu
import com.fenmenix.model.request.CommonReq
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.GridDividerDecoration
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.intentFor

/**
 * The binding is the only state, and every view update, including those inside network callbacks,
 * goes through it.
 */
class HomeActivity : AppCompatActivity() {
    /**
     * It is assigned at the start of onCreate, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mBinding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        mBinding.toolbar.tvTitle.text = getString(R.string.nirmal_recharge);
        // This needs mBinding, so it must come after setContentView.
        this.setNewLayout()

        mBinding.tvWelcomeUser.text = "Welcome, User name, Logged in as Dist/reseller/ retails"
        mBinding.toolbar.imageBack.setOnClickListener { onBackPressed() }
        mBinding.toolbar.imageBack.setOnClickListener { onBackPressed() }
        // The logout icon gets a listener object that is built with this activity.
        mBinding.toolbar.imgLogout.setOnClickListener(HomeActivityOnCreateClosure3(this))

        // The balance is fetched only on a tap and only when isInternet returns true; with no
        // connection the tap does nothing.
        mBinding.tvBalance.setOnClickListener {
            if (this@HomeActivity.isInternet())
                checkBalance()

        }
    }

    private fun checkBalance(){
        // Each field is read through a safe call, so with no stored user null is passed instead of
        // throwing.
        val basicRequest = CommonReq(
                UserPref.loginUser?.userId, "Android", UserPref.loginUser?.version, UserPref.loginUser?.androidToken
        )
        val requestBody = basicRequest.toRequestBodyMap()
        // This string form is used only by errorMessage on failure, next to the tag naming this
        // call.
        val request = basicRequest.toString()

        // The dialog shown here is dismissed in the onCompleted handler of the callback below.
        ProgressDialogUtility.show(this)
        ApiClient.service.checkBalance(requestBody).enqueue(RetrofitCallback {
            onCompleted { _, _, _ -> ProgressDialogUtility.dismiss() }
            // called if response code is 2xx, with nullable parameters of response data
            on200Ok { _, response ->
                when (response?.body()?.status) {
                    "Success" -> {
                        // For example, data 250 displays "Balance : 250" in the view that was
                        // tapped.
                        mBinding.tvBalance.text="Balance : "+ response?.body()?.data
                    }
                    "Error" -> {
                        AppAlert.show(mBinding.root, response?.body()?.message)
                    }
                    "LoginError" -> {
                        // The flag is cleared before navigating; NEW_TASK with CLEAR_TASK makes
                        // LoginActivity the root of a fresh task, so Back cannot return here.
                        UserPref.userLogin = false
                        AppAlert.show(mBinding.root, response?.body()?.message)
                        val intent = intentFor<LoginActivity>()
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent)
                        finish()
                        return@on200Ok
                    }

                }
            }
            // Both the context and the throwable are force-unwrapped, and errorMessage gets the
            // root view, the call name and the request string.
            onFailureCallback { _, t ->
                errorMessage(applicationContext!!, mBinding.root, t!!, "checkBalance", request)
            }
        })
    }
    /**
     * It uses the same request and status handling as checkBalance against the profile endpoint;
     * on success only the welcome text is rewritten.
     */
    private fun getUserProfile(){
        val basicRequest = CommonReq(
            UserPref.loginUser?.userId, "Android", UserPref.loginUser?.version, UserPref.loginUser?.androidToken
        )
        val requestBody = basicRequest.toRequestBodyMap()
        val request = basicRequest.toString()

        ProgressDialogUtility.show(this)
        ApiClient.service.getUserProfile(requestBody).enqueue(RetrofitCallback {
            onCompleted { _, _, _ -> ProgressDialogUtility.dismiss() }
            // called if response code is 2xx, with nullable parameters of response data
            on200Ok { _, response ->
                when (response?.body()?.status) {
                    "Success" -> {
                        mBinding.tvWelcomeUser.text="Welcome, User name, Logged in as Dist/reseller/ retails*"
                    }
                    "Error" -> {
                        AppAlert.show(mBinding.root, response?.body()?.message)
                    }
                    "LoginError" -> {
                        UserPref.userLogin = false
                        AppAlert.show(mBinding.root, response?.body()?.message)
                        val intent = intentFor<LoginActivity>()
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent)
                        finish()
                        return@on200Ok
                    }

                }
            }
            onFailureCallback { _, t ->
                errorMessage(applicationContext!!, mBinding.root, t!!, "getUserProfile", request)
            }
        })
    }


    /**
     * The ids skip 7, 9 and 10, so an item's id differs from its position: the last entry sits at
     * position 7 with id 11.
     */
    private fun setNewLayout() {
        val options = ArrayList<AppMenu>()
        options.add(AppMenu(1, "Recharge", R.drawable.ic_payment_request))
        options.add(AppMenu(2, "Check Status", R.drawable.ic_search_complain))
        options.add(AppMenu(3, "All Transaction", R.drawable.ic_payment_history))
        options.add(AppMenu(4, "Add Balance", R.drawable.ic_payment_request))

        options.add(AppMenu(5, "Add User", R.drawable.ic_add_user))
        options.add(AppMenu(6, "Payment Request", R.drawable.ic_payment_request))
        options.add(AppMenu(8, "Complains", R.drawable.ic_complain))
        options.add(AppMenu(11, "Extras", R.drawable.ic_change_password))
        // The span count of 2 is also passed as the last argument to GridDividerDecoration below.
        val manager = GridLayoutManager(this, 2)
        mBinding.lvMenulist.layoutManager = manager
        // Each AppMenu is bound to the BR.item variable of row_menu_items, and the closure built
        // with this activity is the handler for that mapping.
        LastAdapter(options, BR.item)
                .map<AppMenu, RowMenuItemsBinding>(R.layout.row_menu_items, null, HomeActivitySetNewLayoutClosure(this))
                .into(mBinding.lvMenulist)
        // A new decoration is added on each run; this method is called only from onCreate.
        mBinding.lvMenulist.addItemDecoration(GridDividerDecoration(this, ContextCompat.getDrawable(this, R.drawable.divider_dashboard), 2));

    }

}

/*
 * Runs the checkout screen: it loads a state list into a spinner, checks the delivery address
 * form, and posts a checkout request whose callback is handled by a separate closure class.
 * setWebviewResponse renders returned HTML in a WebView. When that page redirects to the merchant
 * return address, WebVClient flips back to the form and calls getOrderStatus, which reads orderId.
 * stateList, stateId, orderId and isAllowBack are shared between the activity, its listeners and
 * the internal methods other module code can call. Each network call shows ProgressDialogUtility
 * before it is enqueued.
 */
package com.fenmenix.ui

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.content.Intent
import android.content.ActivityNotFoundException

import androidx.appcompat.app.AppCompatActivity

import com.livinglifetechway.k4kotlin.value
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.CustomDialog
import com.fenmenix.CustomSpinnerAdapter
import com.fenmenix.R
import com.fenmenix.model.request.CheckoutReq
import com.fenmenix.model.request.GetOrderStatusReq
import com.fenmenix.model.request.StateReq
import com.fenmenix.model.response.StateResp
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.UserPref

import kotlinx.android.synthetic.main.activity_checkout.*

import org.jetbrains.anko.AnkoContext

/**
 * The activity is its own click listener, so onClick sees both the back image and the place-order
 * button.
 */
class CheckoutActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * The spinner adapter and onItemSelected both index this list. Its order must match the
     * spinner's positions, and it must be filled before setStateAdapter runs.
     */
    @JvmField
    val stateList = arrayListOf<StateResp>()
    /**
     * An empty value means no state has been picked, and isValid then refuses the order.
     */
    internal var stateId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout)
        init()
    }

    fun init() {
        img_logout.visibility = View.INVISIBLE
        tv_title.text = getString(R.string.activity_title_delivery_address)
        // The label for the online payment option comes from the launching intent's
        // "radioButtonText" extra.
        rbPayment.text = intent.getStringExtra("radioButtonText")
        image_back.setOnClickListener(this)
        btn_placeOrder.setOnClickListener(this)
        // States are fetched only when online. Offline, the spinner stays empty and stateId stays
        // blank, so the order cannot pass validation.
        if (this.isInternet()) {
            getStateList()
        }
        sp_state.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner position maps straight into stateList. For example, picking the
                // third row stores stateList[2].id as a string.
                stateId = stateList[position].id.toString()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        })

    }

    override fun onClick(v: View?) {

        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            // Validation runs before the connectivity check, so field errors still appear offline.
            // Both checks must pass to reach doCheckout.
            R.id.btn_placeOrder ->
                if (isValid())
                    if (isInternet())
                        doCheckout()
            R.id.image_back -> {
                // Clearing the gate first makes sure the toolbar back arrow is never blocked by
                // onBackPressed.
                isAllowBack = true
                onBackPressed()
            }
        }
    }

    private fun doCheckout() {

        // toRequestBodyMap turns the request into the map form that the service call takes. The
        // user fields may be null when no one is logged in.
        val reqData = CheckoutReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken,
            et_fullName.value,
            et_addressLine1.value,
            et_addressLine2.value,
            et_city.value,
            stateId,
            et_mobileNo.value,
            et_pinCode.value,
            getPaymentMode()
        ).toRequestBodyMap()
        // The same field values are built a second time as a string and handed to the callback
        // closure alongside the call.
        val reqString = CheckoutReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken,
            et_fullName.value,
            et_addressLine1.value,
            et_addressLine2.value,
            et_city.value,
            stateId,
            et_mobileNo.value,
            et_pinCode.value,
            getPaymentMode()
        ).toString()
        ProgressDialogUtility.show(this@CheckoutActivity)

        ApiClient.service.doCheckout(reqData)
            .enqueue(RetrofitCallback(CheckoutActivityDoCheckoutClosure(this, reqString)))

    }

    /**
     * getOrderStatus sends this value. It stays null until something assigns it.
     */
    var orderId: String? = null
    /**
     * The server's HTML is rendered directly, with JavaScript and DOM storage turned on so the
     * gateway page can run scripts.
     */
    internal fun setWebviewResponse(response: String) {
        tv_title.text = getString(R.string.activity_title_make_payment)
        paymentWebview.settings.javaScriptEnabled = true
        paymentWebview.settings.domStorageEnabled = true

        paymentWebview.webViewClient = WebVClient()

        paymentWebview.webChromeClient = WebChromeClient()

        paymentWebview.isVerticalScrollBarEnabled = true

        // With a null base URL the page has no origin of its own, so every link it follows is
        // absolute.
        paymentWebview.loadDataWithBaseURL(null, response, "text/html", "UTF-8", null)

    }

    /**
     * Watches page starts to catch the gateway's return redirect and UPI deep links.
     */
    private inner class WebVClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Log.i("onPageStarted", url)
            when {
                // Redirect back from the payment gateway: return to the address form and check the order
                url!!.contains("merchant-return.example") -> {
                    // Goes from the WebView back to the address form before the order status check
                    // starts.
                    viewFlipper.showPrevious()
                    isAllowBack = true
                    tv_title.text = getString(R.string.activity_title_delivery_address)
                    getOrderStatus()
                }
                // UPI links cannot load in the WebView, so they are passed to any app that handles
                // ACTION_VIEW for that URI.
                url.contains("upi://pay?pa") ->{
                    val intent=Intent(Intent.ACTION_VIEW)
                        intent.data= Uri.parse(url)
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // This runs when no installed app can handle the UPI URI.
                        AppAlert.show(ll_checkoutView, "Install a UPI app")
                    }
                }
            }


        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Every finished page load closes the progress dialog that doCheckout or
            // getOrderStatus opened.
            ProgressDialogUtility.dismiss()
        }
    }

    /**
     * The status request is tied to the current orderId, so that field must be set before the
     * return redirect arrives.
     */
    private fun getOrderStatus() {
        val reqData = GetOrderStatusReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken,
            orderId
        ).toRequestBodyMap()
        val reqString = GetOrderStatusReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken,
            orderId
        ).toString()
        ProgressDialogUtility.show(this@CheckoutActivity)

        ApiClient.service.getOrderStatus(reqData)
            .enqueue(RetrofitCallback(CheckoutActivityGetOrderStatusClosure(this, reqString)))

    }

    /**
     * Called once from init, and only when connected.
     */
    private fun getStateList() {
        val reqData = StateReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken
        ).toRequestBodyMap()
        val reqString = StateReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken
        ).toString()
        ProgressDialogUtility.show(this@CheckoutActivity)

        ApiClient.service.getStates(reqData)
            .enqueue(RetrofitCallback(CheckoutActivityGetStateListClosure(this, reqString)))
    }

    internal fun setStateAdapter() {
        // A fresh adapter over the same stateList resets the spinner's selection.
        val statesAdapter = CustomSpinnerAdapter(this, R.layout.spinner_text, stateList)
        sp_state.adapter = statesAdapter
    }

    /**
     * The checks run in order and only the first failure is shown. For example, a mobile value of
     * "98765" trims to length 5 and triggers the valid-mobile alert. The address fields are not
     * checked until that passes.
     */
    private fun isValid(): Boolean {
        when {
            et_fullName.value.isEmpty() -> {
                AppAlert.show(ll_checkoutView, getString(R.string.err_enter_full_name))
            }
            et_mobileNo.value.isEmpty() -> {
                AppAlert.show(ll_checkoutView, getString(R.string.err_enter_mobile_no))
            }
            // The trimmed number must be exactly 10 characters. Empty checks use untrimmed text,
            // so all spaces passes the empty test but fails this one.
            et_mobileNo.value.trim().length < 10 || et_mobileNo.value.trim().length > 10 -> {
                AppAlert.show(ll_checkoutView, getString(R.string.err_enter_valid_mobile_no))
            }
            et_addressLine1.value.isEmpty() -> {
                AppAlert.show(ll_checkoutView, getString(R.string.err_enter_address_1))
            }
            et_addressLine2.value.isEmpty() -> {
                AppAlert.show(ll_checkoutView, getString(R.string.err_enter_address_2))
            }
            et_pinCode.value.isEmpty() -> {
                AppAlert.show(ll_checkoutView, getString(R.string.err_enter_pin_code))
            }
            // The PIN code likewise must trim to exactly 6 characters.
            et_pinCode.value.trim().length < 6 || et_pinCode.value.trim().length > 6 -> {
                AppAlert.show(ll_checkoutView, getString(R.string.err_enter_valid_pin_code))
            }
            et_city.value.isEmpty() -> {
                AppAlert.show(ll_checkoutView, getString(R.string.err_enter_city))
            }
            stateId.isEmpty() -> {
                AppAlert.show(ll_checkoutView, getString(R.string.err_select_state))
            }
            getPaymentMode().isEmpty() -> {
                AppAlert.show(ll_checkoutView, getString(R.string.err_choose_any_option_to_pay))
            }

            else -> return true
        }
        // Reached only from a failing branch, because the else branch returns true.
        return false
    }

    internal fun successDialog(message: String) {
        // The dialog is built lazily on first access in the next statement. If the content view
        // has no child, the value is null and no listener is attached.
        val feedbackDialogUi by lazy {
            // The dialog is attached to the first child of the activity's content view
            (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.let {
                CustomDialog(
                    AnkoContext.create(this@CheckoutActivity, it),
                    message,
                    getString(R.string.btn_go_to_products),""
                )
            }
        }
        feedbackDialogUi?.okButton?.setOnClickListener {
            // Sends RESULT_OK to the caller, then finishes this screen and closes the dialog.
            setResult(Activity.RESULT_OK)
            finish()
            feedbackDialogUi?.dialog?.dismiss()
        }
    }

    /**
     * Empties every text field and rebuilds the state spinner, leaving the payment choice
     * unchanged.
     */
    internal fun clearText() {
        et_fullName.value = ""
        et_mobileNo.value = ""
        et_addressLine1.value = ""
        et_addressLine2.value = ""
        et_pinCode.value = ""
        et_city.value = ""
        setStateAdapter()
    }

    /**
     * While this is false, the system back press is ignored. The toolbar back arrow and the return
     * redirect both set it to true.
     */
    var isAllowBack: Boolean = true

    override fun onBackPressed() {
        if (isAllowBack)
            super.onBackPressed()
    }

    /**
     * Returns an empty string when neither radio button is checked, and isValid treats that as no
     * payment chosen.
     */
    fun getPaymentMode(): String {

        return when {
            rbCod.isChecked -> "COD"
            rbPayment.isChecked -> "Payment"
            else -> ""
        }
    }

}

/*
 * Lets the signed-in user top up a wallet. On open it creates a per-screen token, shows or hides
 * the payment-mode group based on the user's showAddMoney flag, and requests the balance. The add
 * button checks that the amount is present and at least 10. It then either posts a card top-up or
 * asks the server for a UPI payment string, depending on which radio button is checked. Each
 * server call shows a progress dialog and hands its reply to a callback closure built with this
 * activity and the request's string form. setWebviewResponse loads a response as HTML, and
 * onActivityResult with TEZ_REQUEST_CODE, the code given to the app chooser, triggers a status
 * query carrying orderId.
 */
package com.fenmenix.ui

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.livinglifetechway.k4kotlin.orZero
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.databinding.ActivityAddMoneyToWalletBinding
import com.fenmenix.dialogfragment.SuccessDialog
import com.fenmenix.model.ChooserIntentItem
import com.fenmenix.model.request.AddMoneyToWalletReq
import com.fenmenix.model.request.CommonReq
import com.fenmenix.model.request.DoUpiPaymentReq
import com.fenmenix.model.request.ETransferPaymentRequest
import com.fenmenix.model.request.UpiPaymentStatusReq
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.MD5Util
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.hideSoftKeyBoard
import com.fenmenix.utils.pref.UserPref
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

/**
 * Serves as its own click listener for the UPI radio button and the add button, and as the
 * selection listener of the app chooser.
 */
class AddMoneyTowalletActivity : AppCompatActivity(), View.OnClickListener, AppChooserDialog.OnAppSelectedListener {

    /**
     * Assigned by setContentView in onCreate. Because it is lateinit, any access before that
     * throws.
     */
    lateinit var mBinding: ActivityAddMoneyToWalletBinding
    /**
     * Forwarded unchanged in the UPI status request and in the OrderId extra of the main-screen
     * redirect.
     */
    var orderId: String? = null

    /**
     * Must equal the code passed to AppChooserDialog.show, or onActivityResult will not run the
     * status query.
     */
    private val TEZ_REQUEST_CODE = 123

    /**
     * Filled by getTransactionId. It is used as both tr and tn in the UPI URI, and in
     * paymentRequest's hash and body.
     */
    var transNo: String? = null
    /**
     * Sent in paymentRequest and also hashed there, so the sent value and the hashed value are
     * always the same.
     */
    var adminBank: String = "6"
    var pendingCount: Int = 0
    /**
     * Source for button tokens. With max at 100000, nextInt(max) gives 0 to 99999.
     */
    var random: Random = Random()
    var max: Int = 100000
    var min: Int = 1
    /**
     * Built once per onCreate, so every card top-up sent from one screen instance shares it.
     */
    var screenToken: String? = null
    /**
     * Regenerated on each card top-up press, so it differs between presses while screenToken stays
     * fixed.
     */
    var buttonToken: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_money_to_wallet)

        mBinding.toolbar.tvTitle.text = getString(R.string.add_money)
        mBinding.toolbar.imageBack.setOnClickListener {
            onBackPressed()
        }
        // Must run before any top-up press so that screenToken is not null in the request.
        generateScreenToken()
        showHidePaymentOption()
        findViewById<ImageView>(R.id.img_logout).visibility = View.INVISIBLE
        mBinding.toolbar.imgLogout.setOnClickListener(
                AddMoneyTowalletActivityOnCreateClosure2(
                    this@AddMoneyTowalletActivity
                )
        )

        // Fires the balance request and shows the progress dialog as soon as the screen opens.
        checkBalance()

        // The UPI radio button also routes here, but onClick has no branch for its id, so a tap
        // only hides the keyboard.
        mBinding.rdbUpi.setOnClickListener(this)
        mBinding.btnAddMoney.setOnClickListener(this)

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onClick(v: View) {
        hideSoftKeyBoard(applicationContext, mBinding.root)
        when (v.id) {
            R.id.btnAddMoney -> {
                if (validation()) {
                    // For example, 9 shows the error and stops, while 10 passes. validation() has
                    // only ensured that the text is not empty.
                    if (Integer.parseInt(mBinding.etAmount.getText().toString()) < 10) {
                        mBinding.etAmount.setError("Amount should be >=10")
                        mBinding.etAmount.requestFocus()
                    } else {
                        // rdbcard posts a card top-up. Any other id, including -1 when nothing is
                        // checked, goes to the UPI string request.
                        val checkedRadioButtonId = mBinding.rgPaymentMode.checkedRadioButtonId
                        if (checkedRadioButtonId == R.id.rdbcard) {
                            addMoneyToWallet()
                        }
                        else{
                            hitGetUpiPaymentString()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false after marking the first problem, so only one error is shown per press.
     */
    private fun validation(): Boolean {
        when {
            mBinding.etAmount.text.toString().isEmpty() -> {
                mBinding.etAmount.error = "Please enter amount"
                mBinding.etAmount.requestFocus()
                return false
            }
        }
        val loginUser = UserPref.loginUser
        // The check is enforced only when the flag is exactly "Yes"; a null user or flag compares
        // false and skips it.
        if (loginUser?.showAddMoney.equals("Yes")) {
            val checkedRadioButtonId = mBinding.rgPaymentMode.checkedRadioButtonId
            if (checkedRadioButtonId < 0) {
                Toast.makeText(applicationContext, "Please select option to pay", Toast.LENGTH_LONG).show()
                return false
            }
        }
        return true
    }

    private fun addMoneyToWallet() {
        // A fresh token is made before the request is built, so both request objects below carry
        // the same buttonToken.
        generateButtonToken()
        val req = AddMoneyToWalletReq(UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref?.loginUser?.androidToken,
            mBinding?.etAmount?.text.toString(),
            "upi",
            "",
            "",
            "",
            "",
            "",
            screenToken,
            buttonToken)

        ProgressDialogUtility.show(this)
        // The request is rebuilt with identical values, and only its string form is passed to the
        // closure together with this activity.
        ApiClient.service?.doPayment(req.toRequestBodyMap())
            ?.enqueue(RetrofitCallback(
                AddMoneyTowalletActivityAddMoneyToWalletClosure(
                    this@AddMoneyTowalletActivity,
                    AddMoneyToWalletReq(UserPref.loginUser?.userId,
                        "Android",
                        UserPref?.loginUser?.version,
                        UserPref?.loginUser?.androidToken,
                        mBinding?.etAmount?.text.toString(),
                        "upi",
                        "",
                        "",
                        "",
                        "",
                        "",
                        screenToken,
                        buttonToken).toString()
            )
                )
            )

    }

    fun setWebviewResponse(resposne: String) {
        // The client is attached before loading, so onPageStarted sees the first navigation of the
        // loaded HTML.
        mBinding.paymentWebview.settings.javaScriptEnabled = true
        mBinding.paymentWebview.settings.domStorageEnabled = true
        mBinding.paymentWebview.webViewClient = WebVClient()
        mBinding.paymentWebview.webChromeClient = WebChromeClient()
        mBinding.paymentWebview.isVerticalScrollBarEnabled = true
        // With a null base URL the page is given about:blank as its base, so relative links in the
        // HTML do not resolve to a server.
        mBinding.paymentWebview.loadDataWithBaseURL(null, resposne, "text/html", "UTF-8", null)
    }

    private fun checkBalance() {
        val req = CommonReq(UserPref.loginUser?.userId,
            "Android",
            UserPref?.loginUser?.version,
            UserPref?.loginUser?.androidToken)

        ProgressDialogUtility.show(this)
        ApiClient.service?.checkBalance(req.toRequestBodyMap())
            ?.enqueue(
                    RetrofitCallback(
                            AddMoneyTowalletActivityCheckBalanceClosure(
                                    this@AddMoneyTowalletActivity,
                                    CommonReq(UserPref.loginUser?.userId,
                                            "Android",
                                            UserPref?.loginUser?.version,
                                            UserPref?.loginUser?.androidToken).toString()
                            )
                    )
            )

    }

    private inner class WebVClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Log.i("onPageStarted", url)
            if (url.contains("examplepayee")) {
                val intent = Intent(applicationContext,
                    MainScreenActivity::class.java)
                intent.putExtra("OrderId", orderId)
                intent.putExtra("From", "Payment")
                startActivity(intent)
                finish()
            } else if (url.contains("upi://pay?pa")) {

                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            }
        }

        override fun onPageFinished(view: WebView?, url: String) {
            super.onPageFinished(view, url)
            // Closes the progress dialog that was opened before the request that produced the
            // HTML.
            ProgressDialogUtility.dismiss()
        }
    }


    fun upiPayment() {
        // Refreshes transNo first so that tr and tn carry the current id. Uri.Builder
        // percent-encodes each value, and the amount is taken raw from the field.
        getTransactionId()
        val uri: Uri = Uri.Builder()
            .scheme("upi")
            .authority("pay")
            .appendQueryParameter("pa", "examplepayee@icici")
            .appendQueryParameter("pn", "Example Payee Company")
            .appendQueryParameter("tr", transNo)
            .appendQueryParameter("tn", transNo)
            .appendQueryParameter("am", mBinding.etAmount.text.toString())
            .appendQueryParameter("cu", "INR")
            .appendQueryParameter("mode", "04")
            .build()
        onShareClick(uri)
    }

    /*
    * For UPI payment result
    * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code only prints a line and triggers no status check.
        if (requestCode == TEZ_REQUEST_CODE) {
            hitGetUPIPaymentStatus()
        } else {
            System.out.println("Number too high")
        }
    }


    /**
     * For example, originalUserId "U1" at day 05, 14:07 gives "U1A051407". A null user or id
     * yields "null" as the prefix, and two calls within the same minute return the same id.
     */
    fun getTransactionId() {
        // Uses the default locale, so the digits depend on device settings.
        val df = SimpleDateFormat("ddHHmm")
        val formattedDate = df.format(Date())
        transNo = UserPref.loginUser?.originalUserId + "A" + formattedDate
    }

    fun paymentRequest(json: String) {
        val date = SimpleDateFormat("dd MMM,yyyy").format(Date())
        // Both slices need a userId of at least 10 characters. For a 12-character "ABCDEFGHIJKL",
        // the start is "ABCDEFGHIJ" and the end is "CDEFGHIJKL".
        val userIdStart = UserPref.loginUser?.userId?.substring(0, 10)
        val userIdEnd = UserPref.loginUser?.userId?.substring(
            UserPref.loginUser?.userId?.length.orZero() - 10,
            UserPref.loginUser?.userId?.length.orZero())
        // Hash over the payment fields, framed by the first and last ten characters of the user id
        val hash = MD5Util.computeMD5Hash(MD5Util.sha1(
            "$userIdStart{{${mBinding.etAmount.text}||$date||$adminBank||GooglePay||$json||$transNo}}$userIdEnd")).toString()
        // Sends the same amount, date, adminBank, method label, json and transNo that were hashed
        // above, so changing any field here without changing the hashed string breaks the match.
        val req = ETransferPaymentRequest(UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            mBinding.etAmount.text.toString(),
            date,
            adminBank,
            "GooglePay",
            json,
            transNo,
            hash,
            UserPref.loginUser?.androidToken)

        ProgressDialogUtility.show(this)
        ApiClient.service?.sentPaymentRequest(req.toRequestBodyMap())
            ?.enqueue(RetrofitCallback(AddMoneyTowalletActivityPaymentRequestClosure(this@AddMoneyTowalletActivity, req.toString())))
    }

    override fun onAppSelected(intent: Intent?) {
    }

    /**
     * Keeps only ACTION_VIEW handlers whose package name contains one of four fixed package
     * strings, and turns each into a chooser item with its label and icon.
     */
    fun onShareClick(uri: Uri) {
        val optionList = ArrayList<ChooserIntentItem>()
        val upi = Intent()
        upi.data = uri
        upi.action = Intent.ACTION_VIEW
        val list = packageManager.queryIntentActivities(upi, 0)
        if (list != null && list.isNotEmpty()) {
            for (resInfo in list) {
                val packageName = resInfo.activityInfo.packageName
                if (packageName.contains("com.google.android.apps.nbu.paisa.user") || packageName.contains("net.one97.paytm") || packageName.contains(
                        "com.phonepe.app"
                    ) || packageName.contains("in.org.npci.upiapp")
                ) {
                    val chooserIntent = Intent()
                    // The explicit component opens that exact activity and bypasses the system's
                    // own handler selection.
                    chooserIntent.component = ComponentName(packageName, resInfo.activityInfo.name)
                    chooserIntent.data = uri
                    chooserIntent.setPackage(packageName)
                    optionList.add(ChooserIntentItem(chooserIntent, resInfo.loadLabel(packageManager), resInfo.loadIcon(packageManager)))
                }
            }
            // a dialog for the user to choose one of the listed apps
            if (optionList.isNotEmpty()) AppChooserDialog.show(this, optionList, "Select app to pay", TEZ_REQUEST_CODE)
        }
        // Reached when no handler resolved or none matched the fixed packages, and then offers
        // install links instead.
        if (optionList.size == 0) {
            upiAppInstallDialog()
        }
    }

    /**
     * Only the exact value "No" hides the group. Any other value, including a null user, leaves it
     * visible with UPI preselected.
     */
    fun showHidePaymentOption() {
        val loginUser = UserPref.loginUser
        if (loginUser?.showAddMoney.equals("No")) {
            mBinding.tvPaymentOption.visibility = View.GONE
            mBinding.rgPaymentMode.visibility = View.GONE
        }
        else{
            mBinding.rdbUpi.isChecked = true
        }
    }

    fun generateScreenToken() {
        val time: Long = System.currentTimeMillis()
        screenToken = "SCREEN" + time.toString()
    }

    fun generateButtonToken() {
        // Called for each card top-up, so a new token replaces the last one.
        val newRandom: Int = random.nextInt(max)
        buttonToken = "BUTTON" + newRandom
    }

    /**
     * Each icon opens its invite link through ACTION_VIEW and then dismisses the dialog.
     */
    fun upiAppInstallDialog(){
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_upi_app)
        val googlePayIcon = dialog.findViewById<ImageView>(R.id.ivGooglePay)
        val phonePeIcon = dialog.findViewById<ImageView>(R.id.ivPhonePay)
        googlePayIcon.setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW)
            i.setData(Uri.parse("https://gpay-invite.example/invite"))
            startActivity(i)
            dialog.dismiss()

        }
        phonePeIcon.setOnClickListener(View.OnClickListener {
            val i = Intent(Intent.ACTION_VIEW)
            i.setData(Uri.parse("https://phonepe-invite.example/invite"))
            startActivity(i)
            dialog.dismiss()

        })
        dialog.show()
    }

    /**
     * Sends only the amount with the user fields. The reply goes to a closure given this activity
     * and the request text.
     */
    fun hitGetUpiPaymentString(){
        val req = DoUpiPaymentReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref?.loginUser?.version,
            UserPref?.loginUser?.androidToken,
            mBinding?.etAmount?.text.toString()
        )

        ProgressDialogUtility.show(this)
        ApiClient.service?.doUpiPayment(req.toRequestBodyMap())
            ?.enqueue(RetrofitCallback(AddMoneyTowalletActivityHitGetUpiPaymentStringClosure(this@AddMoneyTowalletActivity,
                    DoUpiPaymentReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref?.loginUser?.version,
            UserPref?.loginUser?.androidToken,
            mBinding?.etAmount?.text.toString()).toString())))

    }

    /**
     * Uses the amount currently in the field, so editing it after paying changes what is queried.
     * orderId is sent as is.
     */
    fun hitGetUPIPaymentStatus(){
        ProgressDialogUtility.show(this)
        ApiClient.service?.getUPIPaymentStatus(
            UpiPaymentStatusReq(UserPref.loginUser?.userId,
                "Android",
                UserPref.loginUser?.version,
                UserPref.loginUser?.androidToken,
                mBinding.etAmount.text.toString(),
                orderId).toRequestBodyMap())?.enqueue(RetrofitCallback(AddMoneyTowalletActivityHitGetUPIPaymentStatusClosure(this@AddMoneyTowalletActivity,
            UpiPaymentStatusReq(UserPref.loginUser?.userId,
                "Android",
                UserPref.loginUser?.version,
                UserPref.loginUser?.androidToken,
                mBinding.etAmount.text.toString(),
                orderId).toString())))

    }

    /**
     * Passes the title and message through the bundle keys "title" and "message". Tapping the
     * dialog dismisses it and finishes this activity.
     */
    fun showStatusDialog(title:String,message:String){
        val bundle  = Bundle()
        bundle.putString("message", message)
        bundle.putString("title", title)
        val statusDialog : SuccessDialog = SuccessDialog.newInstance(bundle)
        statusDialog.show(supportFragmentManager!!,"Success")
        // The listener is attached after show(), and the dialog can only be closed from its click
        // through this listener.
        statusDialog.setOnClickListener(object : SuccessDialog.SuccessDialogListener{
            override fun onSuccessDialogClick() {
                statusDialog.dismiss()
                finish()
            }

        })
    }
}

/*
 * Shows a bill-payment screen filled from intent extras and sends a payment request. onCreate
 * binds the layout, sets up the back arrow, calls setInfo, then makes this activity the click
 * handler for two buttons. The "fetchBill" extra being "Yes" picks which info panel setInfo shows
 * and which flag quickPay returns. makePayment builds the request from the logged-in user, the
 * extras and the typed amount, then passes the response to a closure along with the string form of
 * a second request object. onActivityResult copies an amount returned by another screen into an
 * amount field.
 */
package com.fenmenix.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputEditText
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.databinding.ActivityBbpsFetchBillBinding
import com.fenmenix.model.request.BbpsMakePaymentReq
import com.fenmenix.model.response.BbpsMakePaymentResp
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.INTENT_KEY
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.hideSoftKeyBoard
import com.fenmenix.utils.toEditable
import com.fenmenix.utils.pref.UserPref

class BillPayFetchBillActivity : AppCompatActivity(), View.OnClickListener {

    /*************************************
     *************** Fields ***************
     *************************************/

    companion object {
        /**
         * Request code matched in onActivityResult; it is a mutable var, so other code can change
         * the value being matched.
         */
        var RECHARGE_PLAN_REQUEST = 101
    }


    /**
     * Assigned in onCreate by setContentView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mBinding: ActivityBbpsFetchBillBinding

    /*********************************************
     ************* Activity Life-Cycle ************
     *********************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bbps_fetch_bill)
        mBinding.toolbar.imgLogout.visibility = View.GONE
        // Back arrow returns the custom result code 102 with "success" set to "false", not
        // RESULT_CANCELED, so the caller must check for 102.
        mBinding.toolbar.imageBack.setOnClickListener {

            val intent = Intent()
            intent.putExtra("success", "false")
            setResult(102, intent)
            finish()
        }

        // Must run after mBinding is assigned because it writes into the bound views.
        setInfo()
        mBinding.btnRecharge.setOnClickListener(this)
        mBinding.btnSubmit.setOnClickListener(this)
    }

    private fun setInfo() {

        // Kotlin's equals on a null String returns false, so a missing "fetchBill" extra takes the
        // else branch, the same as any value other than "Yes".
        if (intent.getStringExtra("fetchBill").equals("Yes")) {

            mBinding.tvBillerNameVal.text = intent.getStringExtra("billerName")
            mBinding.tvCustomerNumnerVal.text = intent.getStringExtra("mobileNumber")
            mBinding.tvBillDateVal.text = intent.getStringExtra("billDate")
            mBinding.tvDueDateVal.text = intent.getStringExtra("dueDate")
            mBinding.tvBillNoVal.text = intent.getStringExtra("billNumber")
            mBinding.tvAccountHolderVal.text = intent.getStringExtra("customerName")
            mBinding.tvBillPeriodVal.text = intent.getStringExtra("billPeriod")
            // In fetched-bill mode the amount comes prefilled from the "amount" extra but stays
            // editable.
            mBinding.etTotalAmount.setText(intent.getStringExtra("amount"))

            mBinding.clBillInfo.visibility = View.VISIBLE
            mBinding.clBillInfo2.visibility = View.GONE

        } else {

            mBinding.tvBillerNameVal2.text = intent.getStringExtra("billerName")
            mBinding.tvCustomerNumnerVal2.text = intent.getStringExtra("mobileNumber")
            mBinding.etTotalAmount.setText(intent.getStringExtra("amount"))

            // Without a fetched bill the amount is fixed to the extra and cannot be edited.
            mBinding.etTotalAmount.isEnabled = false

            mBinding.clBillInfo.visibility = View.GONE
            mBinding.clBillInfo2.visibility = View.VISIBLE

        }


    }

    override fun onClick(view: View?) {

        when (view?.id) {

            R.id.btnRecharge -> {

                hideSoftKeyBoard(applicationContext, mBinding.root)

                // Only emptiness is checked, so input such as "0" or "  " still reaches
                // makePayment.
                if (mBinding.etTotalAmount.text.toString().isEmpty()) {

                    mBinding.etTotalAmount.error = "Please enter amount"

                } else {

                    makePayment()
                }
            }

            R.id.btnSubmit -> {

                hideSoftKeyBoard(applicationContext, mBinding.root)

                // Shows the second panel whatever the fetchBill mode, then swaps the submit button
                // for the recharge button and the amount field.
                findViewById<CardView>(R.id.clBillInfo2).visibility = View.VISIBLE
                findViewById<Button>(R.id.btnSubmit).visibility = View.GONE

                mBinding.btnRecharge.visibility = View.VISIBLE
                mBinding.tilTotalAmount.visibility = View.VISIBLE
            }
        }
    }

    /*
    * api calling
    * */
    private fun makePayment() {

        // User fields become null when no user is logged in; quickPay supplies the mode flag.
        val requestMap = BbpsMakePaymentReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken,

            intent.getStringExtra("billerId"),
            intent.getStringExtra("billParams"),
            intent.getStringExtra("billerResponse"),
            intent.getStringExtra("additionalResponse"),
            mBinding.etTotalAmount.text.toString(),
            quickPay(),
            intent.getStringExtra("requestId"),
            intent.getStringExtra("mobileNumber")
        ).toRequestBodyMap()


        // Built only so its toString can go to the closure; its amount is read from the etAmount
        // view, not etTotalAmount.
        val requestForLog = BbpsMakePaymentReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken,

            intent.getStringExtra("billerId"),
            intent.getStringExtra("billParams"),
            intent.getStringExtra("billerResponse"),
            intent.getStringExtra("additionalResponse"),
            findViewById<TextInputEditText>(R.id.etAmount).text.toString(),
            quickPay(),
            intent.getStringExtra("requestId"),
            intent.getStringExtra("mobileNumber")
        )

        ProgressDialogUtility.show(this)
        // enqueue runs the call asynchronously, and the closure built with this activity handles
        // the response.
        ApiClient.service.makePayment(requestMap)
            .enqueue(
                RetrofitCallback<BbpsMakePaymentResp>(
                    BillPayFetchBillActivityMakePaymentClosure(this, requestForLog.toString())
                )
            )

    }

    /**
     * Returns "N" when fetchBill is "Yes" and "Y" otherwise, including when the extra is absent.
     */
    fun quickPay(): String {
        return if (intent.getStringExtra("fetchBill").equals(
                "Yes"
            )
        ) {
            "N"
        } else {
            "Y"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles only RESULT_OK replies to request 101; anything else is ignored.
        if (requestCode == RECHARGE_PLAN_REQUEST && resultCode == RESULT_OK) {

            val amount = data?.getStringExtra(INTENT_KEY.Amount.toString())

            findViewById<TextInputEditText>(R.id.etAmount).setText(amount!!.toEditable())
        }
    }

}

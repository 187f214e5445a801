/*
 * Lets a user file a complaint, either general or tied to a transaction ID, and posts it to the
 * server. onCreate wires the toolbar, the reset and submit buttons, and a listener that swaps the
 * spinner list and shows or hides the transaction ID field. Submitting runs isValid, then the
 * internet check, then addCustomerComplain. That method builds a hashed request from the user in
 * UserPref and the form values, enqueues it behind a progress dialog, and passes a text copy of
 * the request to AddCustomerComplainCallback.
 */
package com.fenmenix.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.livinglifetechway.k4kotlin.orZero
import com.livinglifetechway.k4kotlin.value
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.databinding.ActivityComplainBinding
import com.fenmenix.model.request.ComplainReq
import com.fenmenix.model.request.ComplainReq2
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.MD5Util
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.UserPref
import com.fenmenix.utils.toEditable

class ComplainActivity : AppCompatActivity() {
    lateinit var mBinding: ActivityComplainBinding
    /**
     * Stays empty when the activity starts without extras, so the transaction ID field starts
     * blank.
     */
    private var rechargeId: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_complain)
        if (intent.extras != null) {
            rechargeId = intent.getStringExtra("rechargeId")
        }
        findViewById<EditText>(R.id.et_recharge_id).setText(rechargeId.toEditable())
        mBinding.toolbar.tvTitle.text = getString(R.string.post_complain)
        mBinding.toolbar.imageBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.toolbar.imgLogout.setOnClickListener(LogoutClickListener(this))
        mBinding.btnReset.setOnClickListener {
            // Clears the message and selects the top-up option; the spinner selection is not reset
            // here.
            mBinding.etMessage.value = ""
            mBinding.radioTopup.isChecked = true
        }
        // Checked shows the ID field and loads the transaction list (type 2); unchecked hides the
        // field and loads the service list (type 1).
        mBinding.radioSpecial.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mBinding.etRechargeId.visibility = View.VISIBLE
                setReasonTypeSpinnerAdapter(2)
            } else {
                mBinding.etRechargeId.visibility = View.GONE
                setReasonTypeSpinnerAdapter(1)
            }
        }
        mBinding.btnComplain.setOnClickListener {
            if (isValid()) {
                if (this.isInternet())
                    addCustomerComplain()
                else
                    AppAlert.show(mBinding.root, R.string.internet_connection_error)
            }
        }
        // The listener fires only on changes, so the spinner is filled here once with the
        // transaction-type list.
        setReasonTypeSpinnerAdapter(2)
    }

    /**
     * Only 1 selects the service list; any other value loads the transaction list. Each branch
     * passes one array as both list arguments and uses row_spinner for closed and dropdown rows.
     */
    fun setReasonTypeSpinnerAdapter(type: Int) {
        if (type == 1) {
            val disposition = resources.getStringArray(R.array.serviceType)
            val adapter = ReasonTypeSpinnerAdapter(
                    this,
                    disposition,
                    this,
                    R.layout.row_spinner,
                    disposition
            )

            adapter.setDropDownViewResource(R.layout.row_spinner)
            mBinding.spnType.adapter = adapter
        } else {
            val disposition = resources.getStringArray(R.array.transactionType)
            val adapter = TransactionTypeSpinnerAdapter(
                    this,
                    disposition,
                    this,
                    R.layout.row_spinner,
                    disposition
            )

            adapter.setDropDownViewResource(R.layout.row_spinner)
            mBinding.spnType.adapter = adapter
        }
    }

    private fun addCustomerComplain() {
        // The hash key is wrapped in the first and last ten characters of the user ID; for a
        // 14-character ID, firstTen covers indexes 0 to 9 and lastTen indexes 4 to 13, so they
        // overlap.
        val firstTen = UserPref.loginUser?.userId?.substring(0, 10)
        val lastTen =
                UserPref.loginUser?.userId?.substring(UserPref.loginUser?.userId?.length.orZero() - 10, UserPref.loginUser?.userId?.length.orZero())

        // Top-up selected gives "Other" and a request without a transaction ID; otherwise
        // "Recharge" with one.
        val disType = if (mBinding.radioTopup.isChecked) {
            "Other"
        } else {
            "Recharge"
        }

        // The spinner label is prefixed to the trimmed message, e.g. "Late credit : amount not
        // received"; this combined text is both sent and hashed.
        val message = "${mBinding.spnType.selectedItem.toString()} : ${mBinding.etMessage.value.trim()}"

        val requestParams =
                if (disType != "Other") {
                    val type = if (mBinding.radioTopup.isChecked) {
                        "Other"
                    } else {
                        "Recharge"
                    }
                    val txnId = mBinding.etRechargeId.value.trim()
                    // The auth value is SHA-1 of firstTen{{Recharge||message||txnId}}lastTen, then
                    // passed through computeMD5Hash; changing this format or field order changes
                    // hashAuth.
                    val authKey = MD5Util.sha1("$firstTen{{$disType||$message||${mBinding.etRechargeId.value.trim()}}}$lastTen")
                    val hashAuth = MD5Util.computeMD5Hash(authKey).toString()
                    val req = ComplainReq2(
                            UserPref.loginUser?.userId,
                            "Android",
                            UserPref.loginUser?.version,
                            UserPref.loginUser?.androidToken,
                            type,
                            message,
                            txnId,
                            hashAuth
                    )
                    req.toRequestBodyMap()
                } else {
                    val type = if (mBinding.radioTopup.isChecked) {
                        "Other"
                    } else {
                        "Recharge"
                    }
                    // Same scheme without the transaction ID: firstTen{{Other||message}}lastTen.
                    val authKey = MD5Util.sha1("$firstTen{{$disType||$message}}$lastTen")
                    val hashAuth = MD5Util.computeMD5Hash(authKey).toString()
                    val req = ComplainReq(
                            UserPref.loginUser?.userId,
                            "Android",
                            UserPref.loginUser?.version,
                            UserPref.loginUser?.androidToken,
                            type,
                            message,
                            hashAuth
                    )
                    req.toRequestBodyMap()
                }

        // Rebuilds the same request as toString() text, handed to AddCustomerComplainCallback with
        // this activity.
        val requestJson =
                if (disType != "Other") {
                    val type = if (mBinding.radioTopup.isChecked) {
                        "Other"
                    } else {
                        "Recharge"
                    }
                    val txnId = mBinding.etRechargeId.value.trim()
                    val authKey = MD5Util.sha1("$firstTen{{$disType||$message||${mBinding.etRechargeId.value.trim()}}}$lastTen")
                    val hashAuth = MD5Util.computeMD5Hash(authKey).toString()
                    val req = ComplainReq2(
                            UserPref.loginUser?.userId,
                            "Android",
                            UserPref.loginUser?.version,
                            UserPref.loginUser?.androidToken,
                            type,
                            message,
                            txnId,
                            hashAuth
                    )
                    req.toString()
                } else {
                    val type = if (mBinding.radioTopup.isChecked) {
                        "Other"
                    } else {
                        "Recharge"
                    }
                    val authKey = MD5Util.sha1("$firstTen{{$disType||$message}}$lastTen")
                    val hashAuth = MD5Util.computeMD5Hash(authKey).toString()
                    val req = ComplainReq(
                            UserPref.loginUser?.userId,
                            "Android",
                            UserPref.loginUser?.version,
                            UserPref.loginUser?.androidToken,
                            type,
                            message,
                            hashAuth
                    )
                    req.toString()
                }
        // The dialog is shown before enqueueing and stays up until a handler dismisses it, as
        // AddComplainDoneCallback does.
        ProgressDialogUtility.show(this@ComplainActivity)
        // enqueue is asynchronous, so this method returns before any response arrives.
        ApiClient.service.addUserComplain(requestParams)
                .enqueue(
                        RetrofitCallback(AddCustomerComplainCallback(this, requestJson))
                )
    }


    /**
     * Checks run in order and stop at the first failure, each with its own alert: transaction ID
     * only when the special option is checked, then the spinner placeholder, then the message.
     */
    private fun isValid(): Boolean {
        if (mBinding.radioSpecial.isChecked) {
            if (mBinding.etRechargeId.value.isEmpty()) {
                AppAlert.show(mBinding.root, "Please enter transaction ID")
                return false
            }
        }
        // The placeholder is recognised only by its exact label text.
        if (mBinding.spnType.selectedItem.toString() == "Select Disposition") {
            AppAlert.show(mBinding.root, "Please select disposition")
            return false
        }
        // Emptiness is checked before trimming, so a message of only spaces passes here and is
        // sent empty after the spinner label.
        if (mBinding.etMessage.value.isEmpty()) {
            AppAlert.show(mBinding.root, "Please enter message")
            return false
        }
        return true
    }
}

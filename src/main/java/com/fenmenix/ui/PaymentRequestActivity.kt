/*
 * Drives a payment request form: on creation it starts two network calls for bank lists, fills a
 * fixed payment-mode spinner, and wires the reset and submit buttons. The payment-mode position
 * decides which of branch code, cheque number, transaction number and user bank are shown, and
 * isValid requires the matching fields by that same position. All three spinners treat position 0
 * as a placeholder that means no selection: it is drawn in gray, and only a later non-zero choice
 * hides that spinner's error label. Text watchers clear a field's error as soon as it holds text.
 */
package com.fenmenix.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.livinglifetechway.k4kotlin.hideKeyboard
import com.livinglifetechway.k4kotlin.value
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.databinding.ActivityPaymentRequestBinding
import com.fenmenix.model.request.CommonReq
import com.fenmenix.model.response.AdminAccount
import com.fenmenix.model.response.StateResp
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.pref.UserPref

import kotlinx.android.synthetic.main.activity_payment_request.*

import okhttp3.RequestBody

/**
 * Activity holding the form state; the bank lists are filled outside onCreate, and the adapters
 * are rebuilt from them by setAdminBankAdapter and setAllBankAdapter.
 */
class PaymentRequestActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any other use; it is lateinit, so touching it earlier throws.
     */
    lateinit var mBinding: ActivityPaymentRequestBinding

    /**
     * Source rows for spAdminBank. Index i here matches spinner position i, so index 0 must be the
     * placeholder row.
     */
    val adminAccounts = ArrayList<AdminAccount>()
    /**
     * Source rows for spUserBank, read only by setAllBankAdapter, with the same index-to-position
     * match.
     */
    val allBanks = ArrayList<StateResp>()
    /**
     * Fixed list built in setPaymentMethodAdapter. Each id is its position plus one, e.g. "3"
     * (Cheque) sits at position 2.
     */
    val paymentMethods = ArrayList<StateResp>()

    /**
     * Order matters here: the binding must exist before any view is touched, and the payment-mode
     * listener must be set up before the user can pick a mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment_request)

        with(mBinding.toolbar) { tvTitle.text = getString(R.string.payment_request) }

        // Each watcher is keyed by its view's id, so one class serves all six inputs.
        etAmount.addTextChangedListener(GenericTextWatcher(etAmount))
        etDepositedDate.addTextChangedListener(GenericTextWatcher(etDepositedDate))
        etBranchCode.addTextChangedListener(GenericTextWatcher(etBranchCode))
        etChequeNo.addTextChangedListener(GenericTextWatcher(etChequeNo))
        etTxtNo.addTextChangedListener(GenericTextWatcher(etTxtNo))
        etRemark.addTextChangedListener(GenericTextWatcher(etRemark))

        // The same user fields are packed twice: as a multipart-style map for the request body,
        // and as a plain string passed to the response handlers.
        val commonReq = CommonReq(
                UserPref.loginUser?.userId,
                "Android",
                UserPref.loginUser?.version,
                UserPref.loginUser?.androidToken
        ).toRequestBodyMap()
        val reqString = CommonReq(
                UserPref.loginUser?.userId,
                "Android",
                UserPref.loginUser?.version,
                UserPref.loginUser?.androidToken
        ).toString()
        // Both calls are only enqueued here. Their spinners stay empty until the matching
        // set*Adapter method runs with a filled list.
        getAllBanks(commonReq, reqString)
        getAdminBanks(commonReq, reqString)
        setPaymentMethodAdapter()

        mBinding.toolbar.imageBack.setOnClickListener { onBackPressed() }

        mBinding.toolbar.imageBack.setOnClickListener { onBackPressed() }

        mBinding.toolbar.imgLogout.setOnClickListener(LogoutClickListener(this))

        // Restores the form to its first state. Selecting position 0 on spPaymentMode selects id
        // "1" again, which hides every mode-specific field.
        btnReset.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                hideKeyboard()
                spAdminBank.setSelection(0)
                spUserBank.setSelection(0)
                spPaymentMode.setSelection(0)

                // Setting text to "" fires the watchers, but they only clear errors on non-empty
                // text, so the errors are cleared by hand below.
                etAmount.value = ""
                etDepositedDate.value = ""
                etBranchCode.value = ""
                etTxtNo.value = ""
                etChequeNo.value = ""
                etRemark.value = ""

                etAmount.clearFocus()
                etDepositedDate.clearFocus()
                etBranchCode.clearFocus()
                etTxtNo.clearFocus()
                etChequeNo.clearFocus()
                etRemark.clearFocus()

                tilAmount.error = null
                tilDepositedDate.error = null
                tilBranchCode.isErrorEnabled = false
                tilTxtNo.error = null
                tilChequeNo.isErrorEnabled = false
                tilRemark.isErrorEnabled = false
            }
        })

        // Tapping the date field is handled by a separate listener class that is given this
        // activity.
        mBinding.etDepositedDate.setOnClickListener(PaymentRequestActivityOnCreateClosure5(this))

        // Submission is handled by a separate click listener that is given this activity, so it
        // can call isValid and read the fields.
        mBinding.btnRequest.setOnClickListener(PaymentRequestOnClickListener(this))
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, so only one error shows per
     * tap. For example, NEFT (mode 3) with no user bank and no transaction number flags the user
     * bank first.
     */
    fun isValid():Boolean{

        // position in paymentMethods: 1 Cash, 2 Cheque, 3 NEFT, 4 ETransfer
        val mode = mBinding.spPaymentMode.selectedItemPosition

        // These checks are on the raw text only. Any non-empty value passes, including whitespace.
        if (etAmount.value.isEmpty()) {
            tilAmount.isErrorEnabled = true
            tilAmount.error = resources.getString(R.string.err_enter_amount)
            etAmount.requestFocus()
            return false
        }
        if (etDepositedDate.value.isEmpty()) {
            tilDepositedDate.isErrorEnabled = true
            tilDepositedDate.error = resources.getString(R.string.err_deposited_date)
            etDepositedDate.requestFocus()
            return false
        }

        // Spinner errors are shown as separate labels, not through a TextInputLayout. Each label
        // is hidden again only by its spinner's listener.
        if (spAdminBank.selectedItemPosition == 0) {
            tvAdminBankErr.visibility = View.VISIBLE
            return false
        }

        if (spPaymentMode.selectedItemPosition == 0) {
            tvPaymentModeErr.visibility = View.VISIBLE
            return false
        }

        // Position 1 is Cash, the only mode whose branch code field is made visible.
        if (mode == 1) {
            if (etBranchCode.value.isEmpty()) {
                tilBranchCode.isErrorEnabled = true
                tilBranchCode.error = resources.getString(R.string.err_branch_code)
                etBranchCode.requestFocus()
                return false
            }
        }


        // Cheque (2) and NEFT (3) are the modes that show spUserBank. ETransfer (4) hides it and
        // so skips this check.
        if (mode == 2 || mode == 3) {
            if (spUserBank.selectedItemPosition == 0) {
                tvUserBankErr.visibility = View.VISIBLE
                return false
            }
        }

        if (mode == 2) {
            if (etChequeNo.value.isEmpty()) {
                tilChequeNo.isErrorEnabled = true
                tilChequeNo.error = resources.getString(R.string.err_cheque_number)
                etChequeNo.requestFocus()
                return false
            }
        }

        // NEFT and ETransfer both show the transaction number field.
        if (mode == 3 || mode == 4) {
            if (etTxtNo.value.isEmpty()) {
                tilTxtNo.isErrorEnabled = true
                tilTxtNo.error = resources.getString(R.string.err_transaction_number)
                etTxtNo.requestFocus()
                return false
            }
        }


        // Remarks are required for every mode.
        if (etRemark.value.isEmpty()) {
            tilRemark.isErrorEnabled = true
            tilRemark.error = resources.getString(R.string.err_remarks)
            etRemark.requestFocus()
            return  false
        }
        return true
    }

    /**
     * Builds the mode spinner from a hard-coded list and ties visibility of the mode-specific
     * inputs to the chosen row's id.
     */
    private fun setPaymentMethodAdapter() {

        // Row 0 is the placeholder. Its id "1" hides all optional inputs in the when block below.
        paymentMethods.add(StateResp("1", "Select Payment Mode"))
        paymentMethods.add(StateResp("2", "Cash"))
        paymentMethods.add(StateResp("3", "Cheque"))
        paymentMethods.add(StateResp("4", "NEFT"))
        paymentMethods.add(StateResp("5", "ETransfer"))

        val paymentMethodsStr = ArrayList<String>()

        for (resp in paymentMethods) {
            paymentMethodsStr.add(resp.name)
        }

        // The adapter gets this activity twice, along with the same name list for both list
        // arguments.
        val adapter = PaymentMethodSpinnerAdapter(
                this,
                paymentMethodsStr,
                this,
                R.layout.row_spinner_text,
                paymentMethodsStr)

        adapter.setDropDownViewResource(R.layout.row_spinner_dropdown_text)

        spPaymentMode.adapter = adapter

        spPaymentMode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                // Colors the selected view gray so the placeholder looks unset. getChildAt(0) is
                // the spinner's displayed row, and the safe cast skips it if that row is not a
                // TextView.
                if (position == 0) {
                    (parent.getChildAt(0) as? TextView)?.setTextColor(
                            ContextCompat.getColor(
                                    applicationContext,
                                    R.color.gray))
                }

                if (position > 0) {
                    tvPaymentModeErr.visibility = View.GONE
                }

                // Switches on the row id, not the position. Each branch sets all four views, so no
                // field keeps the visibility left by an earlier choice.
                when (paymentMethods[position].id) {
                    "1" -> {
                        mBinding.tilBranchCode.visibility = View.GONE
                        mBinding.tilChequeNo.visibility = View.GONE
                        mBinding.tilTxtNo.visibility = View.GONE
                        mBinding.spUserBank.visibility = View.GONE
                    }
                    "2" -> {
                        mBinding.tilBranchCode.visibility = View.VISIBLE
                        mBinding.tilChequeNo.visibility = View.GONE
                        mBinding.tilTxtNo.visibility = View.GONE
                        mBinding.spUserBank.visibility = View.GONE
                    }
                    "3" -> {
                        mBinding.tilBranchCode.visibility = View.GONE
                        mBinding.tilChequeNo.visibility = View.VISIBLE
                        mBinding.tilTxtNo.visibility = View.GONE
                        mBinding.spUserBank.visibility = View.VISIBLE
                    }
                    "4" -> {
                        mBinding.tilBranchCode.visibility = View.GONE
                        mBinding.tilChequeNo.visibility = View.GONE
                        mBinding.tilTxtNo.visibility = View.VISIBLE
                        mBinding.spUserBank.visibility = View.VISIBLE
                    }
                    "5" -> {
                        mBinding.tilBranchCode.visibility = View.GONE
                        mBinding.tilChequeNo.visibility = View.GONE
                        mBinding.tilTxtNo.visibility = View.VISIBLE
                        mBinding.spUserBank.visibility = View.GONE
                    }
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }

        }

    }

    /**
     * Shows a progress dialog, then enqueues the admin-bank request. The response is handled by a
     * closure class that gets this activity and the request string.
     */
    private fun getAdminBanks(commonReq: HashMap<String, RequestBody>, requestString: String) {
        ProgressDialogUtility.show(this)
        ApiClient.service.getAdminBanks(commonReq)
                .enqueue(RetrofitCallback(PaymentRequestActivityGetAdminBanksClosure(this, requestString)))
    }

    /**
     * Reads adminAccounts as it stands when called, so it must run after that list has been
     * filled. Calling it again replaces the adapter and listener.
     */
    fun setAdminBankAdapter() {

        val adminBanksStr = ArrayList<String>()

        for (resp in adminAccounts) {
            // Entries whose aCNo is "-1" show only the name. Any other entry shows both, e.g. name
            // "X" with aCNo "123" becomes "X(AC No : 123)".
            val adminBank =
                    if (resp.aCNo == "-1")
                        resp.name.toString()
                    else
                        "${resp.name}(AC No : ${resp.aCNo})"

            adminBanksStr.add(adminBank)
        }

        // Reuses the payment-method adapter class for bank labels.
        val adapter = PaymentMethodSpinnerAdapter(
                this,
                adminBanksStr,
                this,
                R.layout.row_spinner_text,
                adminBanksStr)

        adapter.setDropDownViewResource(R.layout.row_spinner_dropdown_text)

        spAdminBank.adapter = adapter

        spAdminBank.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    (parent.getChildAt(0) as? TextView)?.setTextColor(
                            ContextCompat.getColor(
                                    applicationContext,
                                    R.color.gray))
                }

                if (position > 0) {
                    tvAdminBankErr.visibility = View.GONE
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }

        }

    }

    /**
     * Same flow as getAdminBanks, for the user-side bank list.
     */
    private fun getAllBanks(commonReq: HashMap<String, RequestBody>, requestString: String) {
        ProgressDialogUtility.show(this)
        ApiClient.service.getAllBanks(commonReq)
                .enqueue(RetrofitCallback(PaymentRequestActivityGetAllBanksClosure(this, requestString)))
    }

    /**
     * Builds spUserBank from allBanks by name. Like setAdminBankAdapter, it must run after that
     * list has been filled.
     */
    fun setAllBankAdapter() {

        val allBanksStr = ArrayList<String>()

        for (resp in allBanks) {
            allBanksStr.add(resp.name)
        }

        val adapter = PaymentMethodSpinnerAdapter(
                this,
                allBanksStr,
                this,
                R.layout.row_spinner_text,
                allBanksStr)

        adapter.setDropDownViewResource(R.layout.row_spinner_dropdown_text)

        spUserBank.adapter = adapter

        spUserBank.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (position == 0) {
                    (parent.getChildAt(0) as? TextView)?.setTextColor(
                            ContextCompat.getColor(
                                    applicationContext,
                                    R.color.gray))
                }

                if (position > 0) {
                    tvUserBankErr.visibility = View.GONE
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }

        }

    }

    /**
     * Inner class, so it can reach the activity's TextInputLayouts directly.
     */
    private inner class GenericTextWatcher(private val view: View) : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}


        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

        /**
         * Only ever clears errors; emptying a field never raises one. Errors appear again only
         * through isValid.
         */
        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            when (view.id) {
                // Setting the error to null and also turning off isErrorEnabled drops the error
                // line and the space reserved for it.
                R.id.etAmount -> if (text.isNotEmpty()) {
                    tilAmount.error = null
                    tilAmount.isErrorEnabled = false
                }
                R.id.etDepositedDate -> if (text.isNotEmpty()) {
                    tilDepositedDate.error = null
                    tilDepositedDate.isErrorEnabled = false
                }
                R.id.etBranchCode -> if (text.isNotEmpty()) {
                    tilBranchCode.error = null
                    tilBranchCode.isErrorEnabled = false
                }
                R.id.etChequeNo -> if (text.isNotEmpty()) {
                    tilChequeNo.error = null
                    tilChequeNo.isErrorEnabled = false
                }
                R.id.etTxtNo -> if (text.isNotEmpty()) {
                    tilTxtNo.error = null
                    tilTxtNo.isErrorEnabled = false
                }
                R.id.etRemark -> if (text.isNotEmpty()) {
                    tilRemark.error = null
                    tilRemark.isErrorEnabled = false
                }
            }
        }
    }

}

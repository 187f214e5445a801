/*
 * Collects and submits a bill payment for one biller category: it loads that category's operators
 * into a spinner, builds one input field for each parameter of the chosen operator, and then
 * fetches the bill, pays directly, or opens a confirm screen. The launcher's "key" extra selects
 * the operator list and its "name" extra becomes the title and the category passed on. Picking an
 * operator sets operatorItem. That choice rebuilds the dynamic fields and decides which of the
 * fetch, submit and recharge buttons show. The request builders read the dynamic fields through
 * getBillerParam(), and read the fetched bill in data through getBillerResponse(),
 * getAdditionalInfo() and getRequestId(). Every network call shows the progress dialog and hands
 * its result to a handler that receives this activity.
 */
package com.fenmenix.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.livinglifetechway.k4kotlin.value
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.databinding.ActivityBillPaymentBinding
import com.fenmenix.model.request.BbbpsBillDetailReq
import com.fenmenix.model.request.BbbpsOperatorReq
import com.fenmenix.model.request.BbpsMakePaymentReq
import com.fenmenix.model.response.BbpsBillDetailResp
import com.fenmenix.model.response.InputParams
import com.fenmenix.model.response.OperatorItem
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.INTENT_KEY
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.hideSoftKeyBoard
import com.fenmenix.utils.toEditable
import com.fenmenix.utils.pref.UserPref
import kotlinx.android.synthetic.main.activity_bill_payment.*

class BillPaymentActivity : AppCompatActivity(), View.OnClickListener {
    // Request codes for startActivityForResult that onActivityResult matches on; 101 returns a
    // chosen amount and 102 returns from the confirm screen.
    companion object {
        var RECHARGE_PLAN_REQUEST = 101
        var RECHARGE_SUCCESS = 102
    }

    // Fetched bill detail that the payment and confirm requests serialize. While it is null, each
    // of the three getters below returns an empty string.
    var data: BbpsBillDetailResp.Data? = null

    lateinit var mBinding: ActivityBillPaymentBinding
    var operatorItem: OperatorItem? = null
    var operatorSpinnerAdapter: ArrayAdapter<String?>? = null
    private var key = ""
    var category = ""
    private var mode = ""
    // Bill values that billIntent forwards; each stays an empty string unless something assigns
    // it.
    var billNumber = ""
    var customerName = ""
    var billDate = ""
    var billPeriod = ""
    var dueDate = ""
    // Both are rebuilt together by addBbpField and emptied by restAllView. The map's key is the
    // field's child index in llBbpsDynamicField, and its value is the first isOptional entry.
    private var requiredFieldList = ArrayList<InputParams>()
    private var requiredFieldHashMap = HashMap<Int, String>()

    // Maps each spinner label to its operator. Labels are the keys, so two operators with the same
    // label leave only one entry.
    var operatorHashmap = hashMapOf<String, OperatorItem?>()
    var operatorList = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bill_payment)
        // Both extras are read into non-null Strings, so the launching Intent must supply "key"
        // and "name".
        key = intent.getStringExtra("key")
        category = intent.getStringExtra("name")
        mBinding.toolbar.tvTitle.text = category
        mBinding.toolbar.imgLogout.visibility = View.GONE
        mBinding.toolbar.imageBack.setOnClickListener {
            onBackPressed()
        }
        // The adapter is attached before the operator request starts, so the spinner already wraps
        // operatorList when that list gets filled.
        setOperatorAdapter()
        getOperator()
        findViewById<Button>(R.id.btnRecharge).setOnClickListener(this)
        findViewById<Button>(R.id.btnFetChBill).setOnClickListener(this)
        findViewById<Button>(R.id.btnSubmit).setOnClickListener(this)
        // Each watcher is given the same view it is attached to, so it can tell from the view id
        // which error to clear.
        findViewById<TextInputEditText>(R.id.etMobileNumber).addTextChangedListener(
            GenericTextWatcher(
                findViewById(
                    R.id.etMobileNumber
                )
            )
        )
        findViewById<TextInputEditText>(R.id.etAmount).addTextChangedListener(
            GenericTextWatcher(
                findViewById(
                    R.id.etAmount
                )
            )
        )
    }

    // Asks for the operators of the category in key, sending the logged-in user's id, version and
    // token. GetOperatorHandler receives the reply.
    private fun getOperator() {
        val req = BbbpsOperatorReq(
            UserPref.loginUser?.userId, "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken,
            this.key
        )
        ProgressDialogUtility.show(this)
        ApiClient.service.getBbpOperator(req.toRequestBodyMap())
            .enqueue(RetrofitCallback(GetOperatorHandler(this, req.toString())))
    }

    // Fetches the bill for the chosen operator's biller id, using the dynamic field values as JSON
    // and the mobile number. Called only after onClick's checks pass.
    private fun getBillDetail() {
        val req = BbbpsBillDetailReq(
            UserPref.loginUser?.userId, "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken,
            operatorItem?.v_biller_id,
            getBillerParam(),
            etMobileNumber.text.toString()
        )
        ProgressDialogUtility.show(this)
        ApiClient.service.getBbpBillDetail(req.toRequestBodyMap())
            .enqueue(RetrofitCallback(GetBillDetailHandler(this, req.toString())))
    }


    // Pays without the confirm screen. The biller response, additional info and request id come
    // from data and are empty strings if no bill has been fetched. The amount is the typed text,
    // sent as is.
    private fun makePayment() {
        val req = BbpsMakePaymentReq(
            UserPref.loginUser?.userId, "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken,
            operatorItem?.v_biller_id,
            getBillerParam(),
            getBillerResponse(),
            getAdditionalInfo(),
            etAmount.text.toString(),
            "N",
            getRequestId(),
            mBinding.etMobileNumber.text.toString()
        )
        ProgressDialogUtility.show(this)
        ApiClient.service.makePayment(req.toRequestBodyMap())
            .enqueue(RetrofitCallback(MakePaymentHandler(this, req.toString())))
    }

    override fun onClick(view: View?) {
        // Hides the keyboard before any check, so an error or focus change below is not covered by
        // it.
        hideSoftKeyBoard(applicationContext, mBinding.root)
        when (view?.id) {
            // All three buttons run the same checks in order: operator chosen (by comparing the
            // spinner text with the placeholder label), mobile number present, then the required
            // dynamic fields through valid(). The first failure stops the action.
            R.id.btnFetChBill -> {
                if (spOperator.selectedItem == "Select Operator") {
                    AppAlert.show(mBinding.root, "Select Operator")
                } else if (mBinding.etMobileNumber.text.toString().isEmpty()) {
                    tilMobileNumber.isErrorEnabled = true
                    tilMobileNumber.error = "Please enter mobile number"
                    etMobileNumber.requestFocus()
                } else if (valid()) {
                    getBillDetail()
                }
            }
            R.id.btnRecharge -> {
                if (spOperator.selectedItem == "Select Operator") {
                    AppAlert.show(mBinding.root, "Select Operator")
                } else if (mBinding.etMobileNumber.text.toString().isEmpty()) {
                    tilMobileNumber.isErrorEnabled = true
                    tilMobileNumber.error = "Please enter mobile number"
                    etMobileNumber.requestFocus()
                } else if (valid()) {
                    makePayment()
                }
            }
            R.id.btnSubmit -> {
                if (spOperator.selectedItem == "Select Operator") {
                    AppAlert.show(mBinding.root, "Select Operator")

                } else if (mBinding.etMobileNumber.text.toString().isEmpty()) {
                    tilMobileNumber.isErrorEnabled = true
                    tilMobileNumber.error = "Please enter mobile number"
                    etMobileNumber.requestFocus()
                } else if (valid()) {
                    // Submit also needs an amount. The button is hidden before the confirm screen
                    // opens, and onResume shows it again on return for billers that do not fetch
                    // bills.
                    if (mBinding.etAmount.text.toString().isNotEmpty()) {
                        btnSubmit.visibility = View.GONE
                        val intent = billIntent(BillPayFetchBillActivity::class.java)
                        intent.putExtra("billerResponse", getBillerResponse())
                        intent.putExtra("additionalResponse", getAdditionalInfo())
                        intent.putExtra("requestId", getRequestId())
                        startActivityForResult(intent, RECHARGE_SUCCESS)
                    } else {
                        mBinding.tilAmount.isErrorEnabled = true
                        mBinding.tilAmount.error = "Please enter amount"
                        mBinding.tilAmount.requestFocus()
                    }

                }

            }
        }
    }

    // the bill's values that the confirm screen and the receipt read
    fun billIntent(cls: Class<*>): Intent {
        val intent = Intent(applicationContext, cls)
        intent.putExtra("billerId", operatorItem?.v_biller_id)
        intent.putExtra("billerName", operatorItem?.v_biller_name)
        intent.putExtra("billParams", getBillerParam())
        intent.putExtra("category", category)
        // Same key as the biller name above, so the receiver reads the spinner's selected text
        // under "billerName", because a later putExtra replaces the earlier value.
        intent.putExtra("billerName", mBinding.spOperator.selectedItem.toString())
        intent.putExtra("customerName", customerName)

        intent.putExtra(
            "mobileNumber",
            findViewById<TextInputEditText>(R.id.etMobileNumber).text.toString()
        )
        intent.putExtra("billDate", billDate)
        intent.putExtra("billPeriod", billPeriod)
        intent.putExtra("billNumber", billNumber)
        intent.putExtra("dueDate", dueDate)
        intent.putExtra("amount", mBinding.etAmount.text.toString())
        intent.putExtra("fetchBill", operatorItem?.e_bill_fetch)
        return intent
    }

    // Clears the error of the amount or mobile layout once its text is non-empty. Clearing the
    // field again does not restore the error; only onClick sets it.
    private inner class GenericTextWatcher : TextWatcher {
        var view: View

        constructor(view: View) {
            this.view = view
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            when (view.id) {
                R.id.etAmount -> if (text.length > 0) {
                    mBinding.tilAmount.error = null
                    mBinding.tilAmount.isErrorEnabled = false
                }

                R.id.etMobileNumber -> if (text.isNotEmpty()) {
                    mBinding.tilMobileNumber.error = null
                    mBinding.tilMobileNumber.isErrorEnabled = false
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A returned amount fills the amount field. A missing Amount extra throws because of the
        // !!.
        if (requestCode == RECHARGE_PLAN_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                val amount = data?.getStringExtra(INTENT_KEY.Amount.toString())
                findViewById<TextInputEditText>(R.id.etAmount).text = amount!!.toEditable()
            }
        } else if (requestCode == RECHARGE_SUCCESS) {
            // Closes this screen whenever the confirm screen returns "success" equal to "true".
            // The result code is not checked, and a null Intent leaves the screen open.
            if (data?.getStringExtra("success") == "true") finish()
        }
    }

    private fun isValid(): Boolean {
        when {
            spOperator.selectedItemPosition == 0 -> {
                tvOperatorErr.visibility = View.VISIBLE
            }

            else -> {
                when {
                    mode == "1" && etNumber.value.trim().isEmpty() -> {
                        tilNumber.isErrorEnabled = true
                        tilNumber.error = resources.getString(R.string.err_enter_mobile_no)
                        etNumber.requestFocus()
                    }

                    mode == "1" && (etNumber.value.trim().length < 10 || etNumber.value.trim().length > 10) -> {
                        tilNumber.isErrorEnabled = true
                        tilNumber.error = resources.getString(R.string.err_enter_valid_mobile_no)
                        etNumber.requestFocus()
                    }

                    mode == "2" && etNumber.value.trim().isEmpty() -> {
                        tilNumber.isErrorEnabled = true
                        tilNumber.error = resources.getString(R.string.err_vc_no)
                        etNumber.requestFocus()
                    }

                    mode == "3" && etNumber.value.trim().isEmpty() -> {
                        tilNumber.isErrorEnabled = true
                        tilNumber.error = resources.getString(R.string.err_landline_no)
                        etNumber.requestFocus()
                    }

                    mode == "4" && etNumber.value.trim().isEmpty() -> {
                        tilNumber.isErrorEnabled = true
                        tilNumber.error = resources.getString(R.string.err_postpaid_no)
                        etNumber.requestFocus()
                    }

                    mode == "5" && etNumber.value.trim().isEmpty() -> {
                        tilNumber.isErrorEnabled = true
                        tilNumber.error = resources.getString(R.string.err_datacard_no)
                        etNumber.requestFocus()
                    }

                    else -> {
                        when {
                            etAmount.value.trim().isEmpty() -> {
                                tilAmount.isErrorEnabled = true
                                tilAmount.error = resources.getString(R.string.err_enter_amount)
                                etAmount.requestFocus()
                            }

                            else -> {
                                when {
                                    spCircle.selectedItemPosition == 0 -> {
                                        tvCircleErr.visibility = View.VISIBLE
                                    }

                                    else -> {
                                        return true
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    private fun setOperatorAdapter() {
        // Wraps operatorList itself through the cast, not a copy, so entries added to that list
        // appear once the adapter is notified.
        operatorSpinnerAdapter = object : ArrayAdapter<String?>(
            applicationContext,
            R.layout.row_spinner_text,
            operatorList as ArrayList<String?>
        ) {
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val mView = super.getDropDownView(position, convertView, parent)
                val mTextView = mView as TextView
                // Position 0 is treated as a placeholder. It is drawn grey in the dropdown, and
                // isEnabled below makes it unselectable.
                if (position == 0) {
                    mTextView.setTextColor(ContextCompat.getColor(this@BillPaymentActivity, R.color.gray))
                } else {
                    mTextView.setTextColor(
                        ContextCompat.getColor(
                            this@BillPaymentActivity,
                            R.color.primary_text
                        )
                    )
                }
                return mView
            }

            override fun isEnabled(position: Int): Boolean {
                return if (position == 0) {
                    false
                } else {
                    true
                }
            }
        }
        operatorSpinnerAdapter?.setDropDownViewResource(R.layout.row_spinner_dropdown_text)
        mBinding.spOperator.adapter = operatorSpinnerAdapter
        mBinding.spOperator.setTitle("")
        spOperator.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The spinner's shown view is child 0. Greying it keeps the placeholder looking
                // hinted while no operator is chosen.
                if (position == 0) {
                    (parent.getChildAt(0) as? TextView)?.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.gray
                        )
                    )
                }
                // Removes only the left padding of the selected view and keeps the other three
                // sides.
                view?.setPadding(0, view.paddingTop, view.paddingRight, view.paddingBottom)
                if (position > 0) {
                    tvOperatorErr.visibility = View.GONE
                    // Looks up the operator by its label. e_bill_fetch must be non-null or the !!
                    // throws. The dynamic fields are then rebuilt for the new operator.
                    operatorItem = operatorHashmap.get(operatorList.get(position))
                    showFetchBillButton(operatorItem?.e_bill_fetch!!)
                    addBbpField(operatorItem?.v_input_params)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    // inputParams must be non-null. Old fields are cleared first, so switching operators replaces
    // the fields rather than adding to them. Each parameter's first Name entry becomes both hints,
    // and a first dataType of "NUMERIC" gives a number keyboard. For example, two parameters with
    // isOptional ["false"] and ["true"] give the map {0:"false", 1:"true"}, and only field 0 is
    // required.
    fun addBbpField(inputParams: ArrayList<InputParams>?) {
        restAllView()
        requiredFieldList.addAll(inputParams!!)

        for (count in inputParams.indices) {
            val inputParam = inputParams.get(count)
            // The map key is the loop index, which equals the child index once the view is added
            // below. valid() depends on that match.
            requiredFieldHashMap.put(count, inputParam.isOptional?.get(0)!!)
            val view = layoutInflater.inflate(R.layout.view_bbps_field, null)
            val textInputLayout = view.findViewById<TextInputLayout>(R.id.tilField)
            val editText = view.findViewById<EditText>(R.id.etField)
            textInputLayout.hint = inputParam.Name?.get(0).toString()
            editText.hint = inputParam.Name?.get(0).toString()
            val inputType = inputParam.dataType?.get(0)
            if (inputType == "NUMERIC") {
                editText.inputType = InputType.TYPE_CLASS_NUMBER
            }
            // Clears the field's error once the user types into it
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty()) {
                        textInputLayout.error = null
                        textInputLayout.isErrorEnabled = false
                    }
                }
            })
            mBinding.llBbpsDynamicField.addView(view)
        }
    }

    // Resets the required-field list and map and the field views together, so their indices stay
    // in step.
    fun restAllView() {
        requiredFieldHashMap.clear()
        requiredFieldList.clear()
        mBinding.llBbpsDynamicField.removeAllViews()
    }

    // Builds a JSON object keyed by each field's layout hint with its typed text. For example, a
    // field hinted "Consumer Number" holding 12345 gives {"Consumer Number":"12345"}. No fields
    // gives "{}". Two fields with the same hint keep only the later value. An exception is
    // printed, and the pairs added before it are still returned.
    fun getBillerParam(): String {
        val paramObj = JsonObject()
        try {
            for (i in 0 until mBinding.llBbpsDynamicField.childCount) {
                val mainView = mBinding.llBbpsDynamicField.getChildAt(i)
                val textInputLayout = mainView.findViewById<TextInputLayout>(R.id.tilField)
                val editText = mainView.findViewById<EditText>(R.id.etField)
                val hint = textInputLayout.hint.toString()
                val hintValue = editText.text.toString()
                paramObj.addProperty(hint, hintValue)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return paramObj.toString()
    }

    // Turns editing back on for every dynamic field and leaves the text as it is.
    fun enableFiledIfError() {
        try {
            for (i in 0 until mBinding.llBbpsDynamicField.childCount) {
                val mainView = mBinding.llBbpsDynamicField.getChildAt(i)
                val editText = mainView.findViewById<EditText>(R.id.etField)
                editText.isEnabled = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Only the exact string "Yes" counts as a fetch biller. Such billers show only the fetch
    // button, and the amount field is hidden and cannot take focus. Any other value shows submit
    // and recharge with an editable amount field.
    fun showFetchBillButton(fetchBill: String) {
        if (fetchBill == "Yes") {
            mBinding.btnFetChBill.visibility = View.VISIBLE
            mBinding.btnSubmit.visibility = View.GONE
            mBinding.btnRecharge.visibility = View.GONE
            mBinding.tilAmount.visibility = View.GONE
            tilAmount.hint = "Total Amount"
            etAmount.isFocusable = false
            etAmount.isFocusableInTouchMode = false
            etAmount.isClickable = false
        } else {
            mBinding.tilAmount.visibility = View.VISIBLE

            mBinding.btnFetChBill.visibility = View.GONE
            mBinding.btnSubmit.visibility = View.VISIBLE
            mBinding.btnRecharge.visibility = View.VISIBLE
            tilAmount.hint = "Amount"
            etAmount.isFocusable = true
            etAmount.isFocusableInTouchMode = true
            etAmount.isClickable = true
        }
    }

    // Walks indices 0 to size-1, which are the keys addBbpField stored. A field is required when
    // its value is "false". The first required empty field gets an error built from its hint,
    // takes focus, and makes the result false. With no fields it returns true.
    fun valid(): Boolean {
        for (i in 0 until requiredFieldHashMap.size) {
            if (requiredFieldHashMap[i] == "false") {
                val mainView = mBinding.llBbpsDynamicField.getChildAt(i)
                val textInputLayout = mainView.findViewById<TextInputLayout>(R.id.tilField)
                val editText = mainView.findViewById<EditText>(R.id.etField)
                if (editText.text.toString().isEmpty()) {
                    textInputLayout.isErrorEnabled = true
                    textInputLayout.error = "Please enter ${editText.hint}"
                    editText.requestFocus()
                    return false
                }
            }
        }
        return true
    }

    // When data is set, billerResponseItem must be non-null or the !! throws. Otherwise it returns
    // an empty string.
    fun getBillerResponse(): String {
        if (data != null) {
            val gson = Gson()
            return gson.toJson(data!!.billerResponseItem!!)
        }
        return ""
    }

    fun getAdditionalInfo(): String {
        if (data != null) {
            val gson = Gson()
            return gson.toJson(data!!.additionalInfo!!)
        }
        return ""
    }

    // Gives the request id of the fetched bill. It throws if data is set but its requestId is
    // null.
    fun getRequestId(): String {
        if (data != null) {
            return data!!.requestId!!
        }
        return ""
    }

    // Shows the fetch or submit button again for the chosen operator, for example after the
    // confirm screen hid submit. The recharge button and the amount field keep their current
    // state.
    override fun onResume() {
        super.onResume()
        if (operatorItem != null) {
            if (operatorItem!!.e_bill_fetch == "Yes") {
                mBinding.btnFetChBill.visibility = View.VISIBLE
                mBinding.btnSubmit.visibility = View.GONE
            } else {
                mBinding.btnFetChBill.visibility = View.GONE
                mBinding.btnSubmit.visibility = View.VISIBLE
            }
        }
    }
}

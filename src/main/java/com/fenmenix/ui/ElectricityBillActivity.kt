/*
 * Collects an electricity bill payment and sends it through ApiClient. On start, with internet, it
 * asks for the balance and the operator list, each behind a progress dialog; with no internet it
 * closes at once. serviceProviderList and the spinner share indices, so choosing an entry copies
 * that operator's id, name, special flag, extra fields and surcharge into the activity's state.
 * The Recharge button then validates the form, builds a checksummed ElectricityBillReq and shows a
 * confirmation alert, and electricityBillApiCall posts the prepared request map.
 */
package com.fenmenix.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.livinglifetechway.k4kotlin.value
import com.livinglifetechway.k4kotlin.hideKeyboard
import com.livinglifetechway.k4kotlin.orZero
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.CustomDialog
import com.fenmenix.R
import com.fenmenix.model.request.CommonReq
import com.fenmenix.model.request.ElectricityBillReq
import com.fenmenix.model.response.ElectricityOperators
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.MD5Util
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.toEditable
import com.fenmenix.utils.pref.UserPref

import kotlinx.android.synthetic.main.activity_electricity_bill.*

import okhttp3.RequestBody

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alert

class ElectricityBillActivity : AppCompatActivity(), View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Stays empty until a spinner entry past position 0 is chosen, and clearData empties it again;
     * isValid rejects the form while it is blank.
     */
    private var serviceProviderId: String = ""
    private var serviceProviderName: String = ""
    /**
     * Filled by code outside this file. setServiceProviderAdapter builds its labels in the same
     * order, so each spinner position is also an index into this list.
     */
    val serviceProviderList = ArrayList<ElectricityOperators>()
    /**
     * Copied from the chosen operator's hasSpecial and sent both in the checksum text and in the
     * request.
     */
    private var isSpecial: String = ""
    /**
     * Starts as an empty ElectricityOperators. The focus handler and the showOtherFiled methods
     * read its otherfields.
     */
    private var selectedElectricityOperator = ElectricityOperators()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_electricity_bill)
        init()
    }

    fun init() {
        tv_title.text = getString(R.string.activity_title_electricity_bill)
        img_logout.visibility = View.GONE

        et_customerId.addTextChangedListener(GenericTextWatcher(et_customerId))
        et_customerName.addTextChangedListener(GenericTextWatcher(et_customerName))
        et_customerMobileNo.addTextChangedListener(GenericTextWatcher(et_customerMobileNo))
        et_amount.addTextChangedListener(GenericTextWatcher(et_amount))

        btnRecharge.setOnClickListener(this)
        image_back.setOnClickListener(this)
        tv_reset.setOnClickListener(this)

        // The selection listener is attached below this check, so it is still set up in the same
        // call when finish() runs.
        if (isInternet()) {
            checkBalance()
            getServiceProviderList()
        } else
            finish()

        sp_serviceProvider.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // Position 0 is given the gray text colour and nothing else. Only positions above
                // 0 change any state.
                if (position == 0) {
                    (parent?.getChildAt(0) as TextView).setTextColor(ContextCompat.getColor(this@ElectricityBillActivity, R.color.gray))
                }

                // Keeps the top, right and bottom padding of the selected row and sets only its
                // left padding to 0.
                view?.setPadding(0, view.paddingTop, view.paddingRight, view.paddingBottom)
                val item = parent?.getItemAtPosition(position) as String

                if (position > 0) {
                    tv_serviceProviderErr.visibility = View.GONE

                    // The spinner position indexes serviceProviderList directly, which works
                    // because both come from the same list in the same order.
                    selectedElectricityOperator = serviceProviderList[position]
                    serviceProviderId = selectedElectricityOperator.operatorId
                    serviceProviderName = selectedElectricityOperator.operatorName
                    isSpecial = selectedElectricityOperator.hasSpecial

                    et_customerId.hint = serviceProviderList[position].fields.consumerID.toEditable()
                    et_customerId.requestFocus()

                    // Both extra fields are hidden and emptied before being shown again. This
                    // keeps values from a previously chosen operator out of the next request.
                    til_otherField1.visibility = View.GONE
                    til_otherField2.visibility = View.GONE
                    et_otherField1.value = ""
                    et_otherField2.value = ""
                    if (serviceProviderList.isNotEmpty()) {
                        // An otherfields list of size 1 shows one field and size 2 shows both. Any
                        // other size, zero or three and up, leaves both hidden.
                        if (selectedElectricityOperator.otherfields.size == 1) {
                            showOtherFiled1()
                        } else if (selectedElectricityOperator.otherfields.size == 2) {
                            showOtherFiled1()
                            showOtherFiled2()
                        }
                    }

                    val surcharge = serviceProviderList[position].surcharge
                    // The surcharge string is parsed as an integer. A value such as "10" shows the
                    // notice, and "0" hides it.
                    if (surcharge.toInt() > 0) {
                        tv_surcharge.text = "Surcharge of rs. " + surcharge + " will be leived."
                        tv_surcharge.visibility = View.VISIBLE
                    } else {
                        tv_surcharge.visibility = View.GONE
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        et_customerId.onFocusChangeListener = this
        et_otherField1.onFocusChangeListener = this
        et_otherField2.onFocusChangeListener = this
    }

    // show other filed 1
    private fun showOtherFiled1() {
        til_otherField1.visibility = View.VISIBLE
        et_otherField1.hint = selectedElectricityOperator.otherfields[0].text.toEditable()
    }

    // show other filed 2
    private fun showOtherFiled2() {
        til_otherField2.visibility = View.VISIBLE
        et_otherField2.hint = selectedElectricityOperator.otherfields[1].text.toEditable()
    }

    /**
     * Sets the floating label for the customer id and the two extra fields. Leaving a field blank
     * clears its label, and focusing or filling it shows the label. For the extra fields the label
     * is the operator field's name, while the hint set in showOtherFiled is its text.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v?.id) {
            R.id.et_customerId -> {
                if (!hasFocus) {
                    val value: String = et_customerId.text.toString()
                    if (value.trim().isEmpty()) {
                        til_customerId.hint = ""

                    } else til_customerId.hint = getString(R.string.hint_customer_id)

                } else {
                    til_customerId.hint = getString(R.string.hint_customer_id)
                }
            }
            R.id.et_otherField1 -> {
                if (!hasFocus) {
                    val value: String = et_otherField1.text.toString()
                    if (value.trim().isEmpty()) {
                        til_otherField1.hint = ""

                    } else til_otherField1.hint = selectedElectricityOperator.otherfields[0].name.toEditable()

                } else {
                    til_otherField1.hint = selectedElectricityOperator.otherfields[0].name.toEditable()
                }
            }
            R.id.et_otherField2 -> {
                if (!hasFocus) {
                    val value: String = et_otherField2.text.toString()
                    if (value.trim().isEmpty()) {
                        til_otherField2.hint = ""

                    } else til_otherField2.hint = selectedElectricityOperator.otherfields[1].name.toEditable()

                } else {
                    til_otherField2.hint = selectedElectricityOperator.otherfields[1].name.toEditable()
                }
            }
        }
    }

    // on click listener
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnRecharge -> {
                hideKeyboard()
                // The request is built only when every check passes. With no connection, nothing
                // happens after the keyboard hides.
                if (isValid()) {
                    if (isInternet()) {
                        electricityBillRequest()
                    }
                }
            }

            R.id.image_back -> {
                onBackPressed()
            }

            R.id.tv_reset -> {
                clearData()
            }
        }
    }

    // get service provider request
    private fun getServiceProviderList() {
        // The request carries the logged-in user's id, the platform "Android", the app version and
        // the token. Each value can be null if no user is stored.
        val commonReq = CommonReq(UserPref.loginUser?.userId, "Android", UserPref.loginUser?.version, UserPref.loginUser?.androidToken)
        val requestMap = commonReq.toRequestBodyMap()
        val requestString = commonReq.toString()
        ProgressDialogUtility.show(this)
        // The activity and the request text are handed to the closure object wrapped in
        // RetrofitCallback, which receives the result later, so this method returns before any
        // operators arrive.
        ApiClient.service.getElectricityOperators(requestMap).enqueue(RetrofitCallback(ElectricityBillActivityGetServiceProviderListClosure(this, requestString)))
    }

    // build the electricity bill request and ask for confirmation
    private fun electricityBillRequest() {

        // userId of "ABCDEFGHIJKLMN" (14 characters) gives firstTen "ABCDEFGHIJ", startIndex 4 and
        // lastTen "EFGHIJKLMN". The two slices overlap whenever the id is shorter than 20
        // characters.
        val firstTen = UserPref.loginUser?.userId?.substring(0, 10)
        val startIndex = (UserPref.loginUser?.userId?.length.orZero() - 10)
        val endIndex = (UserPref.loginUser?.userId?.length.orZero())
        val lastTen = UserPref.loginUser?.userId?.substring(startIndex, endIndex)

        // checksum input: first and last 10 characters of the user id around the request fields
        val checksumPlain = "" + firstTen + "{{" + et_customerId.value.trim() + "||" + et_amount.value.trim() + "||" + serviceProviderId + "||" + "1" + "||" + isSpecial + "||" + "EB" + "}}" + lastTen

        // The plain text goes through MD5Util.sha1, then MD5Util.computeMD5Hash on that result.
        // The outcome is sent as checkSum.
        val checkSum: String = MD5Util.computeMD5Hash(MD5Util.sha1(checksumPlain)).toString()
        val appVersion: String? = UserPref.loginUser?.version
        val serviceType: String = "EB"
        val androidToken: String? = UserPref.loginUser?.androidToken

        // The trimmed customer id, amount, operator id, "1" and isSpecial here are the same values
        // hashed into checkSum, so changing one side alone makes the two disagree.
        val electricityBillReq = ElectricityBillReq(
                UserPref.loginUser?.userId,
                "Android",
                et_customerId.value.trim(),
                et_amount.value.trim(),
                serviceProviderId,
                "1",
                isSpecial,
                checkSum,
                appVersion,
                serviceType,
                "123456",
                androidToken,
                et_customerName.value.trim(),
                et_customerMobileNo.value.trim(),
                et_otherField1.value.trim(),
                et_otherField2.value.trim(),
                "0.0,0.0"
        )

        val requestMap = electricityBillReq.toRequestBodyMap()

        // A second object with the same arguments is built only for its toString() text, which the
        // confirmation closure receives alongside the map.
        val requestString = ElectricityBillReq(
                UserPref.loginUser?.userId,
                "Android",
                et_customerId.value.trim(),
                et_amount.value.trim(),
                serviceProviderId,
                "1",
                isSpecial,
                checkSum,
                appVersion,
                serviceType,
                "123456",
                androidToken,
                et_customerName.value.trim(),
                et_customerMobileNo.value.trim(),
                et_otherField1.value.trim(),
                et_otherField2.value.trim(),
                "0.0,0.0"
        ).toString()

        val customerIdLine = "Customer Id : " + et_customerId.value.trim()
        val amount = "Amount : " + et_amount.value.trim() + " Rs."
        val serviceProviderInfo = "Operator : " + serviceProviderName

        // The three summary lines, the map and the text go to the alert builder closure. The bill
        // is not posted from this method.
        alert(ElectricityBillActivityElectricityBillRequestClosure(this, customerIdLine, amount, serviceProviderInfo, requestMap, requestString)).show()
    }

    // electricity bill confirmation api call & response
    internal fun electricityBillApiCall(requestMap: HashMap<String, RequestBody>, requestString: String) {
        ProgressDialogUtility.show(this)
        ApiClient.service.electricityBill(requestMap).enqueue(RetrofitCallback(ElectricityBillActivityElectricityBillApiCallClosure(this, requestString)))
    }

    // check balance
    internal fun checkBalance() {
        val commonReq = CommonReq(UserPref.loginUser?.userId, "Android", UserPref.loginUser?.version, UserPref.loginUser?.androidToken)
        val requestMap = commonReq.toRequestBodyMap()
        val requestString = commonReq.toString()
        ProgressDialogUtility.show(this)
        ApiClient.service.checkBalance(requestMap).enqueue(RetrofitCallback(ElectricityBillActivityCheckBalanceClosure(this, requestString)))
    }

    // get alert message
    internal fun getAlertMessage() {
        val commonReq: CommonReq = CommonReq(
                UserPref.loginUser?.userId,
                "Android",
                UserPref.loginUser?.version,
                UserPref.loginUser?.androidToken
        )

        val requestMap = commonReq.toRequestBodyMap()
        val requestString = commonReq.toString()
        ProgressDialogUtility.show(this)
        ApiClient.service.getAlertMessage(requestMap).enqueue(RetrofitCallback(ElectricityBillActivityGetAlertMessageClosure(this, requestString)))
    }

    //check validation
    private fun isValid(): Boolean {
        if (serviceProviderId.trim().isEmpty()) {
            tv_serviceProviderErr.visibility = View.VISIBLE

        } else if (et_customerId.value.isEmpty()) {
            til_customerId.isErrorEnabled = true
            til_customerId.error = resources.getString(R.string.err_enter_customer_id)
            et_customerId.requestFocus()

        } else if (et_customerName.value.trim().isEmpty()) {
            til_customerName.isErrorEnabled = true
            til_customerName.error = resources.getString(R.string.err_enter_customer_name)
            et_customerName.requestFocus()

        } else if (et_customerMobileNo.value.trim().isEmpty()) {
            til_customerMobileNo.isErrorEnabled = true
            til_customerMobileNo.error = resources.getString(R.string.err_enter_customer_mobile_no)
            et_customerMobileNo.requestFocus()

        } else if (et_customerMobileNo.value.trim().length < 10 || et_customerMobileNo.value.trim().length > 10) {
            til_customerMobileNo.isErrorEnabled = true
            til_customerMobileNo.error = resources.getString(R.string.err_enter_valid_mobile_no)
            et_customerMobileNo.requestFocus()

        } else if (et_amount.value.trim().isEmpty()) {
            til_amount.isErrorEnabled = true
            til_amount.error = resources.getString(R.string.err_enter_amount)
            et_amount.requestFocus()

        } else return true
        return false
    }

    // set spinner adapter
    internal fun setServiceProviderAdapter() {

        // Labels are added in list order, so position n shows serviceProviderList[n].operatorName.
        val spinnerArray: MutableList<String> = ArrayList()

        for (i in 0 until serviceProviderList.size) {
            spinnerArray.add(serviceProviderList[i].operatorName)
        }

        // The same row_spinner layout is used for both the closed spinner and its drop-down rows.
        val spinnerArrayAdapter = ElectricityBillActivitySetServiceProviderAdapterSpinnerArrayAdapterClosure(this, this, R.layout.row_spinner, spinnerArray)
        spinnerArrayAdapter.setDropDownViewResource(R.layout.row_spinner)
        sp_serviceProvider.adapter = spinnerArrayAdapter
    }

    // success dialog
    private fun successDialog(message: String) {
        // The dialog is built lazily from the first child of the content view. It is null if that
        // view is missing, and the ?. calls below then skip wiring the button.
        val feedbackDialogUi by lazy {
            (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)?.let { CustomDialog(AnkoContext.create(this, it, false), message, getString(R.string.btn_ok), "") }
        }

        feedbackDialogUi?.okButton?.apply {
            // Pressing OK dismisses the dialog and also finishes the activity.
            setOnClickListener {
                feedbackDialogUi?.dialog?.dismiss()
                finish()
            }
        }
    }


    // clear data
    internal fun clearData() {
        // Only serviceProviderId is emptied. selectedElectricityOperator and isSpecial keep their
        // old values, but isValid still fails until another operator is chosen.
        serviceProviderId = ""
        tv_serviceProviderErr.visibility = View.GONE
        et_customerId.value = ""
        et_customerName.value = ""
        et_customerMobileNo.value = ""
        et_amount.value = ""

        et_customerId.clearFocus()
        et_customerName.clearFocus()
        et_customerMobileNo.clearFocus()
        et_amount.clearFocus()

        // The extra fields are hidden but their text is left as it is. Choosing an operator
        // empties them again.
        til_otherField1.visibility = View.GONE
        til_otherField2.visibility = View.GONE

        et_customerId.hint = ""
        til_customerId.hint = getString(R.string.hint_customer_id)
        til_customerId.error = null
        til_customerId.isErrorEnabled = false
        til_customerName.error = null
        til_customerName.isErrorEnabled = false
        til_customerMobileNo.error = null
        til_customerMobileNo.isErrorEnabled = false
        til_amount.error = null
        til_amount.isErrorEnabled = false
        // Assigning a new adapter returns the spinner to its first entry. That entry changes no
        // state through the selection listener.
        setServiceProviderAdapter()
    }

    // Generic Text Watcher
    private inner class GenericTextWatcher(private val view: View) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            when (view.id) {
                // Text that is empty again leaves the error cleared, and the error only returns
                // when isValid runs.
                R.id.et_customerName-> if (text.isNotEmpty()) {
                    til_customerName.error = null
                    til_customerName.isErrorEnabled = false
                }

                R.id.et_customerMobileNo -> if (text.isNotEmpty()) {
                    til_customerMobileNo.error = null
                    til_customerMobileNo.isErrorEnabled = false
                }

                R.id.et_amount -> if (text.isNotEmpty()) {
                    til_amount.error = null
                    til_amount.isErrorEnabled = false
                }
                R.id.et_customerId -> if (text.isNotEmpty()) {
                    til_customerId.error = null
                    til_customerId.isErrorEnabled = false
                }
            }
        }
    }
}

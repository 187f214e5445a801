/*
 * Runs one recharge screen whose kind (mobile, DTH, landline, postpaid or data card) comes from
 * the "mode" intent extra, which sets the title, the buttons shown and the operator list used.
 * onCreate reads the mode, sets the title, checks the balance or closes when offline, then loads
 * circle and operator lists from cached JSON in ListPref. It puts a placeholder at index 0 of each
 * list and binds them to the spinners. Validation treats spinner position 0 as "nothing chosen".
 * Network calls go through ApiClient, each wrapped in a RetrofitCallback around a closure object
 * that gets this activity and a string form of the request, while a Handler loop polls for alert
 * messages every 10 seconds while the screen is resumed.
 */
package com.fenmenix.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.livinglifetechway.k4kotlin.value
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.databinding.ActivityMobileRechargeBinding
import com.fenmenix.model.request.CommonReq
import com.fenmenix.model.request.DthCustomerReq
import com.fenmenix.model.response.Circle
import com.fenmenix.model.response.Operator
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.INTENT_KEY
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.getIndex
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.ListPref
import com.fenmenix.utils.pref.UserPref
import com.fenmenix.utils.toEditable
import kotlinx.android.synthetic.main.activity_mobile_recharge.*
import okhttp3.RequestBody
import org.jetbrains.anko.startActivityForResult

/**
 * Handles clicks for btn_check and btn_plans itself; the back, logout, reset and recharge buttons
 * get their own listeners in onCreate.
 */
class MobileRechargeActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate, so any read before setContentView runs would throw, as the property is
     * lateinit.
     */
    lateinit var mBinding: ActivityMobileRechargeBinding
    /**
     * Going by the title and list each branch picks: "1" mobile, "2" DTH, "3" landline, "4"
     * postpaid, "5" data card. Any other value leaves the operator spinner without an adapter.
     */
    var mode = ""

    /**
     * After setCircle, index 0 is always the "Select Circle" placeholder, so spinner positions
     * index this list directly.
     */
    var circleList = ArrayList<Circle>()

    /**
     * Each operator list gets the placeholder at index 0 in setOperator; the operator spinner's
     * position indexes whichever list initUI bound for the current mode.
     */
    var mobileList = ArrayList<Operator>()
    var dthList = ArrayList<Operator>()
    var landLineList = ArrayList<Operator>()
    var postPaidList = ArrayList<Operator>()
    var dataCardList = ArrayList<Operator>()

    /**
     * Written only when a position above 0 is picked, and clearData does not reset it, so it keeps
     * the last real choice.
     */
    private var selectedOperatorId = ""
    private var selectedCircleId = ""
    /**
     * Filled by setCircleAdapter with the name of the circle matching the logged-in user's
     * circleId; stays empty when none matches, and reset then falls back to the placeholder.
     */
    private var defaultCircleName = ""

    private val UPDATE_INTERVAL = 10000L //10 sec
    private val updateWidgetHandler = Handler()
    /**
     * Reposts itself after every run, so one post from onResume keeps it firing every 10 s until
     * removeCallbacks; offline runs skip the request but still reschedule.
     */
    private var updateWidgetRunnable: Runnable = object : Runnable {
        override fun run() {
            if (isInternet()) {
                getAlertMessage()
            }
            updateWidgetHandler.postDelayed(this, UPDATE_INTERVAL)
        }
    }

    override fun onResume() {
        super.onResume()
        // The first alert fetch happens one interval after resuming, not at once.
        updateWidgetHandler.postDelayed(updateWidgetRunnable, UPDATE_INTERVAL)
    }

    override fun onPause() {
        super.onPause()
        // Stops the loop while the screen is not in the foreground; otherwise the runnable would
        // keep reposting itself.
        updateWidgetHandler.removeCallbacks(updateWidgetRunnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing again is harmless if onPause already did it.
        updateWidgetHandler.removeCallbacks(updateWidgetRunnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_recharge)

        // The extra must be present, as this property is non-null and a missing value fails here.
        mode = intent.getStringExtra("mode")
        initTitle()

        // finish does not end onCreate, so when offline the lists and listeners below are still
        // set up before the screen closes.
        if (isInternet()) {
            checkBalance()
        } else
            finish()

        // Circles come before operators, and both read cached JSON rather than the network.
        setCircle()
        setOperator()

        // These watchers only clear errors; the errors themselves are set by isValid and
        // validCustomerInfo.
        etNumber.addTextChangedListener(GenericTextWatcher(etNumber))
        etAmount.addTextChangedListener(GenericTextWatcher(etAmount))

        mBinding.toolbar.imageBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        mBinding.toolbar.imgLogout.setOnClickListener(LogoutClickListener(this))

        mBinding.btnReset.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                clearData()
            }
        })

        mBinding.btnRecharge.setOnClickListener(RechargeClickListener(this))

        // Both are dispatched by id in this activity's onClick.
        btn_check.setOnClickListener(this)
        btn_plans.setOnClickListener(this)
    }

    private fun setCircle() {
        // clear matters only when the cache is empty; otherwise the list is replaced by a new one
        // from Gson.
        circleList.clear()
        val gson = Gson()
        val type = object : TypeToken<java.util.ArrayList<Circle?>?>() {}.type
        if (ListPref.circleList.isNotEmpty())
            circleList = gson.fromJson<java.util.ArrayList<Circle>>(ListPref.circleList, type)
        // Placeholder with circleId "-1"; the adapter disables its dropdown row so the user cannot
        // pick it.
        circleList.add(0, Circle("-1", "Select Circle", ""))
        setCircleAdapter()
    }

    private fun setOperator() {

        // Shared as the index 0 entry of all five lists, so operator spinner position 0 always
        // means no operator chosen.
        val emptyOp = Operator("", "-1", "", "Select Operator", "")

        mobileList.clear()
        val gson = Gson()
        // One TypeToken serves every list, as all five hold Operator.
        val type = object : TypeToken<java.util.ArrayList<Operator?>?>() {}.type
        if (ListPref.mobileOperatorList.isNotEmpty())
            mobileList = gson.fromJson<java.util.ArrayList<Operator>>(ListPref.mobileOperatorList, type)
        mobileList.add(0, emptyOp)

        dthList.clear()
        if (ListPref.dthOperatorList.isNotEmpty())
            dthList = gson.fromJson<java.util.ArrayList<Operator>>(ListPref.dthOperatorList, type)
        dthList.add(0, emptyOp)

        postPaidList.clear()
        if (ListPref.ppOperatorList.isNotEmpty())
            postPaidList = gson.fromJson<java.util.ArrayList<Operator>>(ListPref.ppOperatorList, type)
        postPaidList.add(0, emptyOp)

        dataCardList.clear()
        if (ListPref.dcOperatorList.isNotEmpty())
            dataCardList = gson.fromJson<java.util.ArrayList<Operator>>(ListPref.dcOperatorList, type)
        dataCardList.add(0, emptyOp)

        landLineList.clear()
        if (ListPref.llOperatorList.isNotEmpty())
            landLineList = gson.fromJson<java.util.ArrayList<Operator>>(ListPref.llOperatorList, type)
        landLineList.add(0, emptyOp)

        // initUI needs mode set first, which onCreate does before calling setOperator.
        initUI()
    }

    /**
     * Bound to one view, and afterTextChanged dispatches on that view's id.
     */
    private inner class GenericTextWatcher(private val view: View) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

        }

        /**
         * Only clears errors: emptying a field does not bring an error back until validation runs
         * again.
         */
        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            when (view.id) {
                R.id.etAmount -> {
                    if (text.isNotEmpty()) {
                        tilAmount.error = null
                        tilAmount.isErrorEnabled = false
                    }
                }
                R.id.etNumber -> {
                    if (text.isNotEmpty()) {
                        tilNumber.error = null
                        tilNumber.isErrorEnabled = false
                    }
                }
            }
        }
    }

    /**
     * Shows the progress dialog, then enqueues; requestString travels with the activity into the
     * callback object.
     */
    fun addRechargeData(req: HashMap<String, RequestBody>, requestString: String) {
        ProgressDialogUtility.show(this)
        ApiClient.service.addRechargeData(req)
                .enqueue(RetrofitCallback(MobileRechargeActivityAddRechargeDataClosure(this, requestString)))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_check -> {
                if (validCustomerInfo()) {
                    getDthCustomer()
                }
            }
            R.id.btn_plans -> {
                if (isValidForBrowsePlan()) {

                    // The circle id is read from the spinner's current position rather than
                    // selectedCircleId; isValidForBrowsePlan has already ensured that position is
                    // above 0. The chosen amount comes back in onActivityResult under
                    // RECHARGE_PLAN_REQUEST.
                    startActivityForResult<RechargePlansActivity>(RECHARGE_PLAN_REQUEST,
                            INTENT_KEY.Number.toString() to etNumber.value.trim(),
                            INTENT_KEY.CircleId.toString() to circleList[mBinding.spCircle.selectedItemPosition].circleId,
                            INTENT_KEY.OperatorId.toString() to selectedOperatorId)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a matching request code with RESULT_OK fills the amount; the Amount extra must be
        // present, as it is unwrapped with !!.
        if (requestCode == RECHARGE_PLAN_REQUEST && resultCode == Activity.RESULT_OK) {
            val amount = data?.getStringExtra(INTENT_KEY.Amount.toString())
            etAmount.text = amount!!.toEditable()
        }
    }

    /**
     * Restores the user's own circle rather than the placeholder when one was found, and sets the
     * operator back to its placeholder.
     */
    fun clearData() {
        mBinding.etAmount.value = ""
        mBinding.etNumber.value = ""

        etAmount.clearFocus()
        etNumber.clearFocus()

        if (defaultCircleName.isNotEmpty())
            // getIndex locates the position by circle name, as the adapter holds only names.
            spCircle.setSelection(getIndex(spCircle, defaultCircleName))
        else
            mBinding.spCircle.setSelection(0)

        mBinding.spOperator.setSelection(0)
        llCustomerInfo.visibility = View.GONE
    }

    /**
     * Checks run in order: operator, then number by mode, then amount, then circle. It stops at
     * the first failure, so only one error shows at a time.
     */
    fun isValid() : Boolean {
        if (spOperator.selectedItemPosition == 0) {
            tvOperatorErr.visibility = View.VISIBLE
            return false
        } else {
            if (mode == "1" && etNumber.value.trim().isEmpty()) {
                tilNumber.isErrorEnabled = true
                tilNumber.error = resources.getString(R.string.err_enter_mobile_no)
                etNumber.requestFocus()
                return false
            }

            // Mobile numbers must be exactly 10 characters after trimming the ends, e.g. "
            // 9876543210 " passes and "987654321" fails.
            if (mode == "1" && (etNumber.value.trim().length < 10 || etNumber.value.trim().length > 10)) {
                tilNumber.isErrorEnabled = true
                tilNumber.error = resources.getString(R.string.err_enter_valid_mobile_no)
                etNumber.requestFocus()
                return false
            }

            // Modes 2 to 5 only need a non-empty number, each with its own message.
            if (mode == "2" && etNumber.value.trim().isEmpty()) {
                tilNumber.isErrorEnabled = true
                tilNumber.error = resources.getString(R.string.err_vc_no)
                etNumber.requestFocus()
                return false
            }

            if (mode == "3" && etNumber.value.trim().isEmpty()) {
                tilNumber.isErrorEnabled = true
                tilNumber.error = resources.getString(R.string.err_landline_no)
                etNumber.requestFocus()
                return false
            }

            if (mode == "4" && etNumber.value.trim().isEmpty()) {
                tilNumber.isErrorEnabled = true
                tilNumber.error = resources.getString(R.string.err_postpaid_no)
                etNumber.requestFocus()
                return false
            }

            if (mode == "5" && etNumber.value.trim().isEmpty()) {
                tilNumber.isErrorEnabled = true
                tilNumber.error = resources.getString(R.string.err_datacard_no)
                etNumber.requestFocus()
                return false
            }

            // The amount is checked only for being non-empty, not for being numeric or positive.
            if (etAmount.value.trim().isEmpty()) {
                tilAmount.isErrorEnabled = true
                tilAmount.error = resources.getString(R.string.err_enter_amount)
                etAmount.requestFocus()
                return false
            }

            // Checked last, so a missing circle is reported only after the text fields pass.
            if (spCircle.selectedItemPosition == 0) {
                tvCircleErr.visibility = View.VISIBLE
                return false
            }
        }

        return true
    }

    /**
     * Browsing plans needs only both spinners set; the number is not checked here.
     */
    private fun isValidForBrowsePlan() : Boolean {
        if (spOperator.selectedItemPosition == 0) {
            tvOperatorErr.visibility = View.VISIBLE
            return false
        } else if (spCircle.selectedItemPosition == 0) {
            tvCircleErr.visibility = View.VISIBLE
            return false
        } else {
            return true
        }
    }

    fun initUI() {
        // Besides binding the list, only mobile shows the plans button, and only DTH shows the
        // check button.
        when (mode) {
            "1" -> {
                setOperatorAdapter(mobileList)
                btn_plans.visibility = View.VISIBLE
            }
            "2" -> {
                setOperatorAdapter(dthList)
                btn_plans.visibility = View.GONE
                btn_check.visibility = View.VISIBLE
            }
            "3" -> {
                setOperatorAdapter(landLineList)
                btn_plans.visibility = View.GONE
            }
            "4" -> {
                setOperatorAdapter(postPaidList)
                btn_plans.visibility = View.GONE
            }
            "5" -> {
                setOperatorAdapter(dataCardList)
                btn_plans.visibility = View.GONE
            }
        }
    }

    private fun initTitle() {
        // Runs before the lists load; an unknown mode leaves the title as it is.
        when (mode) {
            "1" -> {
                mBinding.toolbar.tvTitle.text = getString(R.string.recharge_mobile)
            }
            "2" -> {
                mBinding.btnCheck.visibility = View.VISIBLE
                mBinding.btnPlans.visibility = View.GONE
                mBinding.toolbar.tvTitle.text = getString(R.string.recharge_dth)
            }
            "3" -> {
                mBinding.toolbar.tvTitle.text = getString(R.string.recharge_landline)
            }
            "4" -> {
                mBinding.toolbar.tvTitle.text = getString(R.string.recharge_postpaid)
            }
            "5" -> {
                mBinding.toolbar.tvTitle.text = getString(R.string.recharge_data_card)
            }
        }
    }

    fun checkBalance() {
        // The same CommonReq values are built twice: once as a multipart body map to send, once as
        // a string for the callback. A null loginUser makes every user field null.
        val req = CommonReq(UserPref.loginUser?.userId, "Android", UserPref.loginUser?.version, UserPref.loginUser?.androidToken).toRequestBodyMap()
        val reqStr = CommonReq(UserPref.loginUser?.userId, "Android", UserPref.loginUser?.version, UserPref.loginUser?.androidToken).toString()
        ProgressDialogUtility.show(this)
        ApiClient.service.checkBalance(req)
                .enqueue(RetrofitCallback(MobileRechargeActivityCheckBalanceClosure(this, reqStr)))
    }

    /**
     * Unlike the other calls, no progress dialog is shown, as the 10 s loop calls it in the
     * background.
     */
    fun getAlertMessage() {
        val req = CommonReq(UserPref.loginUser?.userId, "Android", UserPref.loginUser?.version, UserPref.loginUser?.androidToken).toRequestBodyMap()
        val reqStr = CommonReq(UserPref.loginUser?.userId, "Android", UserPref.loginUser?.version, UserPref.loginUser?.androidToken).toString()
        ApiClient.service.getAlertMessage(req)
                .enqueue(RetrofitCallback(MobileRechargeActivityGetAlertMessageClosure(this, reqStr)))
    }

    /**
     * One pass collects names and finds the default; if several circles match the user's circleId,
     * the last one wins. Every circle must have a name because of !!.
     */
    fun setCircleAdapter() {
        val circleNameList = ArrayList<String>()
        circleList.forEach {
            circleNameList.add(it.circleName!!)
            if (it.circleId == UserPref.loginUser?.circleId)
                defaultCircleName = it.circleName!!
        }
        val adapter = object : ArrayAdapter<String>(this, R.layout.row_spinner_text, circleNameList) {

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

                // The placeholder row is grey in the dropdown, and real rows use the primary text
                // color.
                val view: TextView = super.getDropDownView(position, convertView, parent) as TextView
                // set item text color
                if (position == 0)
                    view.setTextColor(ContextCompat.getColor(this@MobileRechargeActivity, R.color.gray))
                else
                    view.setTextColor(ContextCompat.getColor(this@MobileRechargeActivity, R.color.primary_text))

                return view
            }

            // Disabling row 0 stops users from picking it, though setSelection(0) in clearData
            // still selects it.
            override fun isEnabled(position: Int): Boolean {
                return position != 0
            }
        }
        adapter.setDropDownViewResource(R.layout.row_spinner_dropdown_text)
        spCircle.adapter = adapter

        // Preselects the user's circle, which triggers the listener and sets selectedCircleId.
        if (defaultCircleName.isNotEmpty())
            spCircle.setSelection(getIndex(spCircle, defaultCircleName))

        spCircle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, v: View?, position: Int, id: Long) {
                // Greys the closed spinner's text while the placeholder is shown.
                if (position == 0) {
                    (parent.getChildAt(0)as TextView).setTextColor(ContextCompat.getColor(applicationContext, R.color.gray))
                }
                // Zeroes only the left padding of the selected view, keeping the rest.
                v?.setPadding(0, v.paddingTop, v.paddingRight, v.paddingBottom)
                if (position > 0) {
                    tvCircleErr.visibility = View.GONE
                    // Names were added in list order, so the position indexes circleList directly.
                    selectedCircleId = circleList[position].circleId!!
                    Log.e("SelectedCircleId==>", selectedCircleId)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
    }

    private fun setOperatorAdapter(operatorList: ArrayList<Operator>) {
        // Names follow the list's order, so positions match indexes in operatorList.
        var operatorNameList = ArrayList<String>()
        operatorList.forEach {
            operatorNameList.add(it.operatorName!!)
        }
        val adapter = object : ArrayAdapter<String>(this, R.layout.row_spinner_text, operatorNameList) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view: TextView = super.getDropDownView(position, convertView, parent) as TextView
                // set item text color
                if (position == 0)
                    view.setTextColor(ContextCompat.getColor(this@MobileRechargeActivity, R.color.gray))
                else
                    view.setTextColor(ContextCompat.getColor(this@MobileRechargeActivity, R.color.primary_text))

                return view
            }

            override fun isEnabled(position: Int): Boolean {
                return position != 0
            }
        }
        adapter.setDropDownViewResource(R.layout.row_spinner_dropdown_text)

        spOperator.adapter = adapter

        spOperator.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, v: View?, position: Int, id: Long) {
                // Hidden first, then shown only when the chosen operator's hasSpecial is "Yes".
                // The mode's list is indexed by position, and it is the same list initUI passed as
                // operatorList.
                mBinding.radioGroup1.visibility = View.GONE
                when (mode) {
                    "1" -> {
                        mBinding.tilNumber.hint = "Mobile No."
                        if (mobileList[position].hasSpecial == "Yes")
                            mBinding.radioGroup1.visibility = View.VISIBLE
                    }
                    "2" -> {
                        mBinding.tilNumber.hint = "VC No."
                        if (dthList[position].hasSpecial == "Yes")
                            mBinding.radioGroup1.visibility = View.VISIBLE
                    }
                    "3" -> {
                        mBinding.tilNumber.hint = "Landline No."
                        if (landLineList[position].hasSpecial == "Yes")
                            mBinding.radioGroup1.visibility = View.VISIBLE
                    }
                    "4" -> {
                        mBinding.tilNumber.hint = "Postpaid No."
                        if (postPaidList[position].hasSpecial == "Yes")
                            mBinding.radioGroup1.visibility = View.VISIBLE
                    }
                    "5" -> {
                        mBinding.tilNumber.hint = "Data Card No."
                        if (dataCardList[position].hasSpecial == "Yes")
                            mBinding.radioGroup1.visibility = View.VISIBLE
                    }
                }

                if (position == 0) {
                    (parent.getChildAt(0)as TextView).setTextColor(ContextCompat.getColor(applicationContext, R.color.gray))
                }
                v?.setPadding(0, v.paddingTop, v.paddingRight, v.paddingBottom)
                if (position > 0) {
                    tvOperatorErr.visibility = View.GONE
                    // Uses the captured operatorList, so the id always comes from the list this
                    // adapter was built from.
                    selectedOperatorId = operatorList[position].operatorId!!
                    Log.e("SelectedOperatorId==>", selectedOperatorId)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
    }

    private fun getCircles() {
        val req = CommonReq(UserPref.loginUser?.userId, "Android", UserPref.loginUser?.version, UserPref.loginUser?.androidToken).toRequestBodyMap()
        val reqStr = CommonReq(UserPref.loginUser?.userId, "Android", UserPref.loginUser?.version, UserPref.loginUser?.androidToken).toString()
        ProgressDialogUtility.show(this)
        ApiClient.service.getCircles(req)
                .enqueue(RetrofitCallback(MobileRechargeActivityGetCirclesClosure(this, reqStr)))
    }

    fun getOperators() {
        val req = CommonReq(UserPref.loginUser?.userId, "Android", UserPref.loginUser?.version, UserPref.loginUser?.androidToken).toRequestBodyMap()
        val reqStr = CommonReq(UserPref.loginUser?.userId, "Android", UserPref.loginUser?.version, UserPref.loginUser?.androidToken).toString()
        ProgressDialogUtility.show(this)
        ApiClient.service.getOperators(req)
                .enqueue(RetrofitCallback(MobileRechargeActivityGetOperatorsClosure(this, reqStr)))
    }

    /**
     * Always reads dthList, as only the DTH screen shows btn_check. A null operatorId becomes "",
     * and the number is sent untrimmed while validation trims it.
     */
    private fun getDthCustomer() {
        val dthCustomerReq = DthCustomerReq(dthList[mBinding.spOperator.selectedItemPosition].operatorId ?: "",
                mBinding.etNumber.text.toString(), "Android", UserPref.loginUser?.version,
                UserPref.loginUser?.androidToken)
        val req = dthCustomerReq.toRequestBodyMap()
        val reqStr = dthCustomerReq.toString()

        ProgressDialogUtility.show(this)
        ApiClient.service.getDTHCustomerInfo(req)
                .enqueue(RetrofitCallback(MobileRechargeActivityGetDthCustomerClosure(this, reqStr)))
    }

    /**
     * Needs an operator and a non-empty number, reported with the VC number message; the circle
     * and amount are not checked.
     */
    private fun validCustomerInfo() : Boolean {
        if (spOperator.selectedItemPosition == 0) {
            tvOperatorErr.visibility = View.VISIBLE
            return false
        } else if (etNumber.value.trim().isEmpty()) {
            tilNumber.isErrorEnabled = true
            tilNumber.error = resources.getString(R.string.err_vc_no)
            etNumber.requestFocus()
            return false
        } else
            return true
    }

    companion object {
        /**
         * Request code for the plans screen, matched in onActivityResult.
         */
        var RECHARGE_PLAN_REQUEST = 101
    }
}

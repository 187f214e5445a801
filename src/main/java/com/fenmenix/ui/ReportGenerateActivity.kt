/*
 * Collects the filters for one of five reports and opens the matching report screen. onCreate
 * calls init, which wires the click and text listeners, reads the report type from the intent and
 * hands it to initTitle. That method shows or hides the user, operator, status and to-date rows
 * and fills the spinners it shows. The spinner listeners and date pickers write the chosen values
 * into the activity's fields and the date boxes. The search button checks the dates, then passes
 * those values as extras to the report activity for the type. Each spinner adapter disables
 * position 0 and draws it grey, and only selections above 0 change the stored value.
 */
package com.fenmenix.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.livinglifetechway.k4kotlin.value
import com.livinglifetechway.k4kotlin.hideKeyboard
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.request.CommonReq
import com.fenmenix.model.response.ChildUser
import com.fenmenix.model.response.Operator
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.INTENT_KEY
import com.fenmenix.utils.IntentKey
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.UserType
import com.fenmenix.utils.formatTo
import com.fenmenix.utils.toEditable
import com.fenmenix.utils.pref.ListPref
import com.fenmenix.utils.pref.UserPref
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.android.synthetic.main.activity_report_generate.*
import org.jetbrains.anko.startActivity

/**
 * Hosts the report filter form. The activity is its own click listener, so the search button, back
 * arrow and both date fields are told apart by view id in onClick.
 */
class ReportGenerateActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Holds the report type read from the intent extras, "1" to "5". Null or any other value
     * matches no branch, so the layout stays as inflated and search does nothing.
     */
    private var reportType: String? = null
    /**
     * Operator id taken from the operator spinner; it stays empty until an entry above position 0
     * is selected.
     */
    private var operatorId: String = ""
    /**
     * User id sent with most reports: the picked spinner entry for distributors and resellers, or
     * the login user's own id for retailers.
     */
    private var childUserId: String = ""
    /**
     * Status filter for the all-transactions report; empty stands for "All" as well as for no
     * choice yet.
     */
    private var status: String = ""

    /**
     * Read by setOperatorAdapter to build the operator spinner. This activity never adds to it, so
     * its contents come from outside this class.
     */
    var reportOperatorList = ArrayList<Operator>()
    /**
     * Spinner rows for users. Index 0 is the placeholder and index 1 is the login user, so spinner
     * positions line up with list indexes.
     */
    private var childUserList = ArrayList<ChildUser>()
    private var statusList = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_generate)
        init()
    }

    /**
     * Must run after setContentView, because every view reference below reads the inflated layout.
     */
    fun init() {
        img_logout.visibility = View.GONE
        // Both date fields share one watcher class, which tells them apart by view id and clears
        // that field's error once text appears.
        et_fromDate.addTextChangedListener(GenericTextWatcher(et_fromDate))
        et_toDate.addTextChangedListener(GenericTextWatcher(et_toDate))
        btn_search.setOnClickListener(this)
        image_back.setOnClickListener(this)
        et_fromDate.setOnClickListener(this)
        et_toDate.setOnClickListener(this)
        // Without extras reportType stays null, and initTitle then leaves the layout unchanged.
        if (intent.extras != null) {
            reportType = intent?.getStringExtra(INTENT_KEY.ReportType.toString())
        }
        initTitle()
    }

    /**
     * Sets the title and the visible filter rows for the report type. Types 1, 3, 4 and 5 also set
     * up the user filter from the login user's type. Distributors and resellers get the user
     * spinner. Retailers get no spinner and report on their own id. If no user type matches, the
     * user row keeps its default visibility and childUserId stays empty.
     */
    private fun initTitle() {
        reportType?.let {
            when (it) {
                "1" -> {
                    tv_title.text = getString(R.string.activity_title_account_ledger)
                    if (UserPref.loginUser?.userType.equals(UserType.DISTRIBUTOR)) {
                        ll_user.visibility = View.VISIBLE
                        setChildUser()
                    } else if (UserPref.loginUser?.userType.equals(UserType.RESELLER)) {
                        ll_user.visibility = View.VISIBLE
                        setChildUser()
                    } else if (UserPref.loginUser?.userType.equals(UserType.RETAILER)) {
                        ll_user.visibility = View.GONE
                        childUserId = UserPref.loginUser?.originalUserId.toString()
                    }
                    // The account ledger needs a single date, so the from-date field is relabelled
                    // and the to-date box, operator row and status row are hidden;
                    // isValidAccountLedger checks only this field.
                    til_fromDate.hint = getString(R.string.hint_report_date)
                    et_fromDate.hint = getString(R.string.hint_report_date)
                    til_toDate.visibility = View.GONE
                    ll_operator.visibility = View.GONE
                    ll_status.visibility = View.GONE
                }
                "2" -> {
                    tv_title.text = getString(R.string.activity_title_margin_report)
                    ll_operator.visibility = View.VISIBLE
                    ll_status.visibility = View.GONE
                    ll_user.visibility = View.GONE
                    // The margin report has no user filter, so childUserId is never set and is not
                    // sent for this type.
                    getReportOperators()

                }
                "3" -> {
                    if (UserPref.loginUser?.userType.equals(UserType.DISTRIBUTOR)) {
                        ll_user.visibility = View.VISIBLE
                        setChildUser()
                    } else if (UserPref.loginUser?.userType.equals(UserType.RESELLER)) {
                        ll_user.visibility = View.VISIBLE
                        setChildUser()
                    } else if (UserPref.loginUser?.userType.equals(UserType.RETAILER)) {
                        ll_user.visibility = View.GONE
                        childUserId = UserPref.loginUser?.originalUserId.toString()
                    }
                    tv_title.text = getString(R.string.activity_title_all_transaction_report)
                    ll_operator.visibility = View.VISIBLE
                    ll_status.visibility = View.VISIBLE
                    // The all-transactions report is the only one that uses all three spinners:
                    // user, operator and status.
                    getReportOperators()
                    setStatus()
                }

                "4" -> {
                    if (UserPref.loginUser?.userType.equals(UserType.DISTRIBUTOR)) {
                        ll_user.visibility = View.VISIBLE
                        setChildUser()
                    } else if (UserPref.loginUser?.userType.equals(UserType.RESELLER)) {
                        ll_user.visibility = View.VISIBLE
                        setChildUser()
                    } else if (UserPref.loginUser?.userType.equals(UserType.RETAILER)) {
                        ll_user.visibility = View.GONE
                        childUserId = UserPref.loginUser?.originalUserId.toString()
                    }
                    tv_title.text = getString(R.string.activity_title_cash_book)
                    ll_operator.visibility = View.GONE
                    ll_status.visibility = View.GONE
                }

                "5" -> {
                    if (UserPref.loginUser?.userType.equals(UserType.DISTRIBUTOR)) {
                        ll_user.visibility = View.VISIBLE
                        setChildUser()
                    } else if (UserPref.loginUser?.userType.equals(UserType.RESELLER)) {
                        ll_user.visibility = View.VISIBLE
                        setChildUser()
                    } else if (UserPref.loginUser?.userType.equals(UserType.RETAILER)) {
                        ll_user.visibility = View.GONE
                        childUserId = UserPref.loginUser?.originalUserId.toString()
                    }
                    tv_title.text = getString(R.string.activity_title_bank_book)
                    ll_operator.visibility = View.GONE
                    ll_status.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Sends the login user's id, platform, version and token to the report operators call. The
     * body map is what the call sends, and a second copy of the same request, as text, is handed
     * to the callback. The progress dialog is shown before the request is queued.
     */
    private fun getReportOperators() {
        val requestBodyMap = CommonReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken
        ).toRequestBodyMap()
        val requestString = CommonReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken
        ).toString()

        ProgressDialogUtility.show(this)
        ApiClient.service.getReportOperators(requestBodyMap)
            .enqueue(RetrofitCallback(ReportGenerateActivityGetReportOperators1(this, requestString)))

    }

    /**
     * Builds the operator spinner from reportOperatorList in list order. Position n in the spinner
     * is reportOperatorList[n], and operatorName must be non-null for every entry or the !!
     * throws.
     */
    fun setOperatorAdapter() {
        val arrString = java.util.ArrayList<String>()

        for (i in reportOperatorList.indices) arrString?.add(
            reportOperatorList[i].operatorName!!
        )
        val adapter = object :
            ArrayAdapter<String>(this, R.layout.row_spinner, arrString) {
            // Position 0 cannot be picked from the dropdown, so it acts as the placeholder row.
            override fun isEnabled(position: Int): Boolean {
                return position != 0
            }

            override fun getDropDownView(
                position: Int, convertView: View?,
                parent: ViewGroup
            ): View {
                val view: View = super.getDropDownView(position, convertView, parent)
                val tv = view as TextView
                // Placeholder row grey, every other row in the normal text colour. The row is set
                // both ways because convertView may be a recycled row coloured for another
                // position.
                if (position == 0) tv.setTextColor(
                    ContextCompat.getColor(
                        this@ReportGenerateActivity,
                        R.color.gray
                    )
                )
                else tv.setTextColor(
                    ContextCompat.getColor(
                        this@ReportGenerateActivity,
                        R.color.primary_text
                    )
                )
                return view
            }
        }
        adapter.setDropDownViewResource(R.layout.row_spinner)

        sp_operator.adapter = adapter
        // Preselects the first entry after the placeholder. With a single-element list this index
        // does not exist in the adapter.
        if (reportOperatorList.isNotEmpty()) {
            sp_operator.setSelection(1)
        }
        sp_operator.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // When the placeholder is the current choice, the collapsed spinner's shown text
                // is also drawn grey.
                if (position == 0) (parent?.getChildAt(0) as TextView).setTextColor(
                    ContextCompat.getColor(
                        this@ReportGenerateActivity,
                        R.color.gray
                    )
                )
                // Removes the selected view's left padding and keeps the other three sides.
                view?.setPadding(0, view.paddingTop, view.paddingRight, view.paddingBottom)
                if (position > 0) {
                    tv_operatorErr.visibility = View.GONE
                    // Picking a real operator hides the operator error and stores that entry's id
                    // by the same index.
                    operatorId = reportOperatorList[position].operatorId.toString()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Rebuilds the user spinner list from the JSON stored in ListPref. A non-empty string replaces
     * the list with the parsed one; otherwise the cleared list is kept. Two entries are then
     * inserted at the front: the "Select User" placeholder at index 0 and "Self", carrying the
     * login user's originalUserId, at index 1. For example, three stored users end up at indexes 2
     * to 4.
     */
    private fun setChildUser() {
        childUserList.clear()
        var gson = Gson()
        val type = object : TypeToken<ArrayList<ChildUser>>() {}.type
        if (ListPref.childUserList.length > 0) {
            childUserList = gson.fromJson(ListPref.childUserList, type)
        }
        childUserList.add(
            0,
            ChildUser("-1", "", "", "", "", "Select User", "")
        )
        childUserList.add(
            1, ChildUser(
                UserPref.loginUser?.originalUserId,
                "", "", "", "", "Self", ""
            )
        )

        val arrString = java.util.ArrayList<String>()

        // Labels come from vFirmName, so every stored user must have one or the !! throws.
        for (i in childUserList.indices) arrString?.add(
            childUserList[i].vFirmName!!
        )
        val adapter = object :
            ArrayAdapter<String>(this, R.layout.row_spinner, arrString) {
            override fun isEnabled(position: Int): Boolean {
                return position != 0
            }

            override fun getDropDownView(
                position: Int, convertView: View?,
                parent: ViewGroup
            ): View {
                val view: View = super.getDropDownView(position, convertView, parent)
                val tv = view as TextView
                if (position == 0) tv.setTextColor(
                    ContextCompat.getColor(
                        this@ReportGenerateActivity,
                        R.color.gray
                    )
                )
                else tv.setTextColor(
                    ContextCompat.getColor(
                        this@ReportGenerateActivity,
                        R.color.primary_text
                    )
                )
                return view
            }
        }
        adapter.setDropDownViewResource(R.layout.row_spinner)

        sp_user.adapter = adapter
        if (childUserList.isNotEmpty()) {
            // Always true after the two inserts, so "Self" is the default choice and the report
            // covers the login user unless another user is picked.
            sp_user.setSelection(1)
        }
        sp_user.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position == 0) (parent?.getChildAt(0) as TextView).setTextColor(
                    ContextCompat.getColor(
                        this@ReportGenerateActivity,
                        R.color.gray
                    )
                )
                view?.setPadding(0, view.paddingTop, view.paddingRight, view.paddingBottom)
                val str = parent?.getItemAtPosition(position) as String
                if (position > 0) {
                    tv_userErr.visibility = View.GONE
                    // Position and list index match, so the selected row's biId becomes the report
                    // user id.
                    childUserId = childUserList[position].biId.toString()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Fixed status list: index 0 is the placeholder, index 1 "All", and indexes 2 to 5 are sent as
     * their own labels.
     */
    private fun setStatus() {
        statusList.clear()
        statusList.add("Select Status")
        statusList.add("All")
        statusList.add("Success")
        statusList.add("Pending")
        statusList.add("Failure")
        statusList.add("Refunded")

        val adapter = object :
            ArrayAdapter<String>(this, R.layout.row_spinner, statusList) {
            override fun isEnabled(position: Int): Boolean {
                return position != 0
            }

            override fun getDropDownView(
                position: Int, convertView: View?,
                parent: ViewGroup
            ): View {
                val view: View = super.getDropDownView(position, convertView, parent)
                val tv = view as TextView
                if (position == 0) tv.setTextColor(
                    ContextCompat.getColor(
                        this@ReportGenerateActivity,
                        R.color.gray
                    )
                )
                else tv.setTextColor(
                    ContextCompat.getColor(
                        this@ReportGenerateActivity,
                        R.color.primary_text
                    )
                )
                return view
            }
        }
        adapter.setDropDownViewResource(R.layout.row_spinner)

        sp_status.adapter = adapter
        if (statusList.isNotEmpty()) {
            // Defaults to index 2, "Success".
            sp_status.setSelection(2)
        }
        sp_status.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position == 0) (parent?.getChildAt(0) as TextView).setTextColor(
                    ContextCompat.getColor(
                        this@ReportGenerateActivity,
                        R.color.gray
                    )
                )
                view?.setPadding(0, view.paddingTop, view.paddingRight, view.paddingBottom)
                if (position > 0) {
                    tv_statusErr.visibility = View.GONE
                    // "All" maps to an empty status, any other real choice to its label. For
                    // example, position 4 stores "Failure" and position 1 stores "".
                    status = if (position == 1) {
                        ""
                    } else
                        statusList[position]
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }


    /**
     * Search dispatches on reportType. Each branch checks the dates and then starts its report
     * with the trimmed date text and the stored filter fields. Only type 1 skips the to-date. Type
     * 2 sends no user id. Only type 3 sends a status.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_search -> {
                hideKeyboard()
                when (reportType) {
                    "1" -> {
                        // The account ledger checks only the from-date, since its to-date box is
                        // hidden.
                        if (isValidAccountLedger()) {
                            startActivity<AccountLedgerReportActivity>(
                                IntentKey.FROM_DATE to et_fromDate.text.toString().trim(),
                                IntentKey.REPORT_USER_ID to childUserId
                            )
                        }
                    }
                    "2" -> {
                        if (isValid()) {
                            startActivity<MarginReportActivity>(
                                IntentKey.FROM_DATE to et_fromDate.text.toString().trim(),
                                IntentKey.TO_DATE to et_toDate.text.toString().trim(),
                                IntentKey.OPERATOR_ID to operatorId
                            )
                        }
                    }
                    "3" -> {
                        if (isValid()) {
                            startActivity<AllTransReportActivity>(
                                IntentKey.FROM_DATE to et_fromDate.text.toString().trim(),
                                IntentKey.TO_DATE to et_toDate.text.toString().trim(),
                                IntentKey.REPORT_USER_ID to childUserId,
                                IntentKey.OPERATOR_ID to operatorId,
                                IntentKey.TRANSACTION_STATUS to status
                            )
                        }
                    }

                    "4" -> {
                        if (isValid()) {
                            startActivity<CashBookActivity>(
                                IntentKey.FROM_DATE to et_fromDate.text.toString().trim(),
                                IntentKey.TO_DATE to et_toDate.text.toString().trim(),
                                IntentKey.REPORT_USER_ID to childUserId
                            )
                        }
                    }

                    "5" -> {
                        if (isValid()) {
                            startActivity<BankBookActivity>(
                                IntentKey.FROM_DATE to et_fromDate.text.toString().trim(),
                                IntentKey.TO_DATE to et_toDate.text.toString().trim(),
                                IntentKey.REPORT_USER_ID to childUserId
                            )
                        }
                    }
                }
            }

            R.id.image_back -> {
                onBackPressed()
            }

            R.id.et_fromDate -> {
                hideKeyboard()
                // The calendar starts at the current moment. It gives the dialog's initial day and
                // its upper limit, and the listener later changes it to the picked date.
                val cal = Calendar.getInstance()
                val date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    cal.set(Calendar.YEAR, year)
                    cal.set(Calendar.MONTH, monthOfYear)
                    cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    // The from-date is written as day, short month name and four-digit year. The
                    // to-date handler parses the same pattern back.
                    et_fromDate.text = cal.time.formatTo("dd-MMM-yyyy").toEditable()
                    // the to-date is picked within the from-date's month again
                    et_toDate.text = "".toEditable()
                }

                DatePickerDialog(
                    this, date, cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)
                ).apply {
                    // Read when the dialog is built, before any pick, so the from-date cannot be
                    // later than the current day.
                    datePicker.maxDate = cal.timeInMillis
                    show()
                }
            }

            R.id.et_toDate -> {
                hideKeyboard()
                // Nothing opens until a from-date exists, because the to-date range is derived
                // from it.
                if (et_fromDate.value.length > 0) {
                    val sdf = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                    // Parses the from-date text in the pattern the from-date listener writes, with
                    // an English locale for the month name.
                    val dt = sdf.parse(et_fromDate.text.toString())
                    val calToDate = Calendar.getInstance()
                    calToDate.time = dt

                    val currDate = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                        calToDate.set(Calendar.YEAR, year)
                        calToDate.set(Calendar.MONTH, monthOfYear)
                        calToDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                        et_toDate.text = calToDate.time.formatTo("dd-MMM-yyyy").toEditable()
                    }

                    DatePickerDialog(
                        this, currDate, calToDate.get(Calendar.YEAR),
                        calToDate.get(Calendar.MONTH), calToDate.get(Calendar.DAY_OF_MONTH)
                    ).apply {
                        // To-date is limited to the from-date's month
                        val lastDay = calToDate.getActualMaximum(Calendar.DAY_OF_MONTH)
                        // Starts from the from-date, keeping its time of day, and moves only to
                        // the last day of the from-date's month. For example, a from-date on the
                        // 10th of a 30-day month allows days 10 to 30.
                        val maxToDate = Calendar.getInstance()
                        maxToDate.time = dt
                        maxToDate.set(Calendar.YEAR, calToDate.get(Calendar.YEAR))
                        maxToDate.set(Calendar.MONTH, calToDate.get(Calendar.MONTH))
                        maxToDate.set(Calendar.DAY_OF_MONTH, lastDay)
                        maxToDate.set(Calendar.DAY_OF_MONTH, lastDay)
                        datePicker.maxDate = maxToDate.timeInMillis
                        // The lower limit is the from-date itself, so the to-date can never come
                        // before it.
                        datePicker.minDate = calToDate.timeInMillis
                        show()
                    }
                }
            }
        }
    }


    /**
     * Checks the from-date first, then the to-date. Only the first empty field gets an error and
     * focus, so a form with both empty shows only the from-date error. The text watcher clears
     * each error once the field has text.
     */
    private fun isValid(): Boolean {
        return when {
            et_fromDate.value.isEmpty() -> {
                til_fromDate.apply {
                    isErrorEnabled = true
                    error = resources.getString(R.string.err_select_from_date)
                }
                et_fromDate?.requestFocus()
                false
            }
            et_toDate.value.isEmpty() -> {
                til_toDate.apply {
                    isErrorEnabled = true
                    error = resources.getString(R.string.err_select_to_date)
                }
                et_toDate?.requestFocus()
                false
            }
            else -> true
        }
    }

    /**
     * The single-date version for the account ledger. It uses its own error text and ignores the
     * hidden to-date field.
     */
    private fun isValidAccountLedger(): Boolean {
        return when {
            et_fromDate.value.isEmpty() -> {
                til_fromDate.apply {
                    isErrorEnabled = true
                    error = resources.getString(R.string.err_select_date)
                }
                et_fromDate?.requestFocus()
                false
            }
            else -> true
        }
    }

    /**
     * Clears the date field's error once a value is entered.
     */
    private inner class GenericTextWatcher(private val view: View) : TextWatcher {
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        /**
         * Clears the error only when the field has text. Clearing a field, as the from-date picker
         * does to the to-date, leaves any existing error in place.
         */
        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            when (view.id) {
                R.id.et_fromDate -> {
                    if (text.isNotEmpty()) {
                        til_fromDate.error = null
                        til_fromDate.isErrorEnabled = false
                    }
                }
                R.id.et_toDate -> {
                    if (text.isNotEmpty()) {
                        til_toDate.error = null
                        til_toDate.isErrorEnabled = false
                    }
                }
            }
        }
    }
}

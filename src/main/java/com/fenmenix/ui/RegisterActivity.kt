/*
 * Runs a registration screen where a user enters firm, contact, password and location details,
 * picks a state from a spinner loaded over the network, and submits them to a sign-up call. init
 * wires text watchers, click handlers and the spinner listener, then starts the state request and
 * the blinking support banner. Errors are set only by isValid, which stops at the first failing
 * field, and each text watcher clears its field's error once the field holds text. Spinner
 * selections write stateId, which isValid checks and registerUser sends; stateList feeds the
 * spinner through setStateAdapter.
 */
package com.fenmenix.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.livinglifetechway.k4kotlin.hideKeyboard
import com.livinglifetechway.k4kotlin.value
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.CustomDialog
import com.fenmenix.R
import com.fenmenix.model.request.RegisterReq
import com.fenmenix.model.request.StateReq
import com.fenmenix.model.response.StateResp
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.isValidEmail
import kotlinx.android.synthetic.main.activity_register.*
import org.jetbrains.anko.AnkoContext

class RegisterActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Holds the fetched states; spinner position n shows stateList[n].name, so positions and
     * indices must stay aligned.
     */
    internal val stateList = ArrayList<StateResp>()

    /**
     * Empty until the user picks a spinner position above 0, and isValid rejects registration
     * while it is empty.
     */
    private var stateId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        // Must follow setContentView, because init reaches the layout's views through synthetic
        // properties that need the inflated layout.
        init()
    }

    fun init() {
        tvTitle.text = getString(R.string.activity_title_register)
        et_firmName.addTextChangedListener(GenericTextWatcher(et_firmName))
        et_personName.addTextChangedListener(GenericTextWatcher(et_personName))
        et_emailAddress.addTextChangedListener(GenericTextWatcher(et_emailAddress))
        et_mobileNo.addTextChangedListener(GenericTextWatcher(et_mobileNo))
        et_cityName.addTextChangedListener(GenericTextWatcher(et_cityName))
        et_password.addTextChangedListener(GenericTextWatcher(et_password))
        et_confirm.addTextChangedListener(GenericTextWatcher(et_confirm))

        btn_register.setOnClickListener(this)
        image_back.setOnClickListener(this)

        //--------------------fetch states--------------------------
        if (this.isInternet())
            // With no connection no state request is made, so the spinner gets no entries from
            // here.
            getStateList()

        //----------------SetOnitemSelectedListener-----------------
        sp_state.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // Position 0 is treated as "no state chosen": it is shown in gray and never writes
                // stateId.
                if(pos == 0){
                    (parent?.getChildAt(0) as TextView).setTextColor(ContextCompat.getColor(this@RegisterActivity,R.color.gray))
                }

                // Sets only the left padding of the selected row to 0, keeping its top, right and
                // bottom padding.
                view?.setPadding(0, view.paddingTop, view.paddingRight, view.paddingBottom)
                val itemName = parent?.getItemAtPosition(pos) as String
                if (pos > 0) {
                    tv_stateErr.visibility = View.GONE
                    // Spinner positions match stateList indices, so the entry at index 0 can never
                    // be picked as a real state.
                    stateId = stateList[pos].id
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        //----------------Start blink support button------------------
        blink()

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.image_back -> {
                finish()
            }
            // Checks run before the connection test, so field errors still show when offline; with
            // no connection and valid input nothing visible happens here.
            R.id.btn_register -> {
                hideKeyboard()
                if (isValid()) {
                    if (this.isInternet())
                        registerUser()
                }

            }
        }
    }

    //----------------On Generic Text Change-----------------------
    private inner class GenericTextWatcher(private val view: View) : TextWatcher {
        /**
         * Only clears an error once the field is non-empty; emptying a field again does not
         * re-raise its error, which waits for the next isValid run.
         */
        override fun afterTextChanged(editable: Editable) {
            val s = editable.toString()
            when (view.id) {
                R.id.et_cityName -> {
                    if (s.isNotEmpty()) {
                        til_cityName.error = null
                        til_cityName.isErrorEnabled = false
                    }
                }

                R.id.et_emailAddress -> {
                    if (s.isNotEmpty()) {
                        til_emailAddress.error = null
                        til_emailAddress.isErrorEnabled = false
                    }
                }
                R.id.et_firmName -> {
                    if (s.isNotEmpty()) {
                        til_firmName.error = null
                        til_firmName.isErrorEnabled = false
                    }
                }
                R.id.et_password -> {
                    if (s.isNotEmpty()) {
                        til_password.error = null
                        til_password.isErrorEnabled = false
                    }
                }
                R.id.et_confirm -> {
                    if (s.isNotEmpty()) {
                        til_confirm.error = null
                        til_confirm.isErrorEnabled = false
                    }
                }
                R.id.et_personName -> {
                    if (s.isNotEmpty()) {
                        til_personName.error = null
                        til_personName.isErrorEnabled = false
                    }
                }
                R.id.et_mobileNo -> {
                    if (s.isNotEmpty()) {
                        til_mobileNo.error = null
                        til_mobileNo.isErrorEnabled = false
                    }
                }

            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

    }

    //---------------------Register Api Call--------------
    private fun registerUser() {
        // The request is built twice from the same fields: once as a request-body map for the call
        // and once as a string handed to the callback closure.
        val request = (
            RegisterReq(
                "Android", "1", "1234",
                et_firmName.value, et_personName.value, et_emailAddress.value,
                et_mobileNo.value, et_cityName.value, stateId, et_password.value
            )
        ).toRequestBodyMap()
        val requestString = RegisterReq(
            "Android", "1", "1234",
            et_firmName.value, et_personName.value, et_emailAddress.value,
            et_mobileNo.value, et_cityName.value, stateId, et_password.value
        ).toString()
        // The progress dialog is shown before the asynchronous enqueue, and nothing in this method
        // hides it.
        ProgressDialogUtility.show(this)
        // The call runs asynchronously; handling of its result lives in the closure wrapped by
        // RetrofitCallback.
        ApiClient.service.selfRetailerSignUp(request).enqueue(RetrofitCallback(RegisterActivityRegisterUserClosure(this, requestString)))
    }

    //---------------------Get State List Api Call--------------
    private fun getStateList() {
        // Same pattern as registerUser: a body map for the call and a string of the same request
        // for the callback closure.
        val request = (
            StateReq("1", "Android", "1", "1234")
        ).toRequestBodyMap()
        val requestString = StateReq("1", "Android", "1", "1234").toString()
        ProgressDialogUtility.show(this)
        ApiClient.service.getStates(request).enqueue(RetrofitCallback(RegisterActivityGetStateListClosure(this, requestString)))
    }

    //---------------------Set State Adapter--------------------
    internal fun setStateAdapter() {
        // Copies names in list order so spinner position n still corresponds to stateList[n],
        // which the selection listener relies on.
        val strings: MutableList<String> = ArrayList()
        for (i in 0 until stateList.size) {
            strings.add(stateList[i].name)
        }
        // The same row layout is used for the closed spinner and for its drop-down rows.
        val dataAdapter = RegisterActivitySetStateAdapterSpinnerArrayAdapterClosure(this, this, R.layout.row_spinner, strings)
        dataAdapter.setDropDownViewResource(R.layout.row_spinner)
        sp_state.adapter = dataAdapter
    }

    //--------------------Register Validation------------------
    private fun isValid(): Boolean {
        // Checks run top to bottom and only the first failure is reported and focused, so a later
        // field's error appears only after earlier ones pass.
        when {
            et_firmName.value.isEmpty() -> {
                til_firmName.isErrorEnabled = true
                til_firmName.error = resources.getString(R.string.err_enter_firm_name)
                et_firmName.requestFocus()
                return false
            }
            et_personName.value.isEmpty() -> {
                til_personName.isErrorEnabled = true
                til_personName.error = resources.getString(R.string.err_enter_person_name)
                et_personName.requestFocus()
                return false
            }
            et_emailAddress.value.isEmpty() -> {
                til_emailAddress.isErrorEnabled = true
                til_emailAddress.error = resources.getString(R.string.err_enter_email_address)
                et_emailAddress.requestFocus()
                return false
            }
            // Reached only when the email is non-empty, so the format error never hides the "enter
            // email" error.
            this.isValidEmail(et_emailAddress.value).not() -> {
                til_emailAddress.isErrorEnabled = true
                til_emailAddress.error = resources.getString(R.string.err_enter_valid_email_address)
                et_emailAddress.requestFocus()
                return false
            }
            et_mobileNo.value.isEmpty() -> {
                til_mobileNo.isErrorEnabled = true
                til_mobileNo.error = resources.getString(R.string.err_enter_mobile_no)
                et_mobileNo.requestFocus()
                return false
            }
            // The number must be exactly 10 characters after trimming the ends; for example "
            // 987654321 " trims to 9 characters and fails, while inner spaces still count toward
            // the 10.
            et_mobileNo.value.trim().length < 10 || et_mobileNo.value.trim().length > 10 -> {
                til_mobileNo.isErrorEnabled = true
                til_mobileNo.error = resources.getString(R.string.err_enter_valid_mobile_no)
                et_mobileNo.requestFocus()
                return false
            }
            et_password.value.trim().isEmpty() -> {
                til_password.isErrorEnabled = true
                til_password.error = resources.getString(R.string.err_enter_password)
                et_password.requestFocus()
                return false
            }
            // Length is measured after trimming, so "abc1234 " counts as 7 characters and is
            // rejected.
            et_password.value.trim().length < 8 -> {
                til_password.isErrorEnabled = true
                til_password.error = resources.getString(R.string.err_password_must_be_8_character)
                et_password.requestFocus()
                return false
            }
            et_confirm.value.trim().isEmpty() -> {
                til_confirm.isErrorEnabled = true
                til_confirm.error = resources.getString(R.string.err_enter_confirm_password)
                et_confirm.requestFocus()
                return false
            }
            // Both values are trimmed before comparing, so "secret12" and "secret12 " count as a
            // match.
            et_password.value.trim() != et_confirm.value.trim() -> {
                til_confirm.isErrorEnabled = true
                til_confirm.error = resources.getString(R.string.err_password_not_match)
                et_confirm.requestFocus()
                return false
            }
            // The state error uses a separate TextView instead of a layout error, and no view
            // takes focus.
            stateId.isEmpty() -> {
                tv_stateErr.visibility = View.VISIBLE
                return false
            }
            // City is checked last, after the state, even though its field is a text input like
            // the earlier ones.
            et_cityName.value.isEmpty() -> {
                til_cityName.isErrorEnabled = true
                til_cityName.error = resources.getString(R.string.err_enter_city)
                et_cityName.requestFocus()
                return false
            }
        }
        return true
    }

    //--------------------------Success Dialog-------------------
    internal fun successDialog(message: String) {
        //--------------Feedback dialog initalization------------------
        val feedbackDialogUi by lazy {
            val view = this@RegisterActivity.findViewById<View>(android.R.id.content)
            (view as? ViewGroup)?.getChildAt(0)?.let {
                // Passes the message and an OK label, with an empty string for the last argument.
                CustomDialog(AnkoContext.create(this@RegisterActivity, it),
                    message, this@RegisterActivity.getString(R.string.btn_ok), "")
            }
        }

        //--------------------OK Button--------------------------
        feedbackDialogUi?.okButton?.setOnClickListener {
            feedbackDialogUi?.dialog?.dismiss()
            // Closing the dialog also closes this screen.
            finish()
        }
    }

    //----------------------Clear Text------------------------
    internal fun clearText() {
        // Only these five fields are emptied; resetting the adapter rebuilds the spinner from
        // stateList, returning it to the first position.
        et_firmName.value = ""
        et_personName.value = ""
        et_emailAddress.value = ""
        et_mobileNo.value = ""
        et_cityName.value = ""
        setStateAdapter()
    }

    //---------------------Start blink anim--------------------
    fun blink() {
        // Makes the support banner visible before starting the animation.
        llSupport.visibility = View.VISIBLE
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = 500 //You can manage the blinking time with this parameter
        anim.startOffset = 20
        // With REVERSE and INFINITE repeats the banner fades in over 500 ms, then back out over
        // 500 ms, with no end, after a 20 ms start offset.
        anim.repeatMode = Animation.REVERSE
        anim.repeatCount = Animation.INFINITE
        llSupport.startAnimation(anim)
    }
}

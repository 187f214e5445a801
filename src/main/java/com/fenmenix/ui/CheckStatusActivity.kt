/*
 * Looks up recharge status in two ways: by a recharge id, or by a recharge number, a month and an
 * account chosen in a spinner. onCreate sets up the text watchers and buttons, and for
 * non-retailer users it fills the spinner from a JSON list stored in ListPref, with an added
 * "Self" entry at position 0. Both lookups wrap their inputs between the first and last ten
 * characters of the user id. They hash that key with sha1 and then MD5, and send it through
 * searchRechargeAPICall, which calls the same checkRechargeStatus endpoint. Validation marks and
 * focuses the empty field, and the text watcher clears that mark once the field has text.
 */
package com.fenmenix.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.livinglifetechway.k4kotlin.value
import com.livinglifetechway.k4kotlin.hideKeyboard
import com.livinglifetechway.k4kotlin.orZero
import com.livinglifetechway.k4kotlin.toastNow
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.CustomDialog
import com.fenmenix.R
import com.fenmenix.databinding.ActivityCheckStatusBinding
import com.fenmenix.model.request.CheckRechargeReq
import com.fenmenix.model.request.CommonReq
import com.fenmenix.model.request.SearchRechargeReq
import com.fenmenix.model.response.ChildUser
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.MD5Util
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.ListPref
import com.fenmenix.utils.pref.UserPref

import kotlinx.android.synthetic.main.activity_check_status.*

import okhttp3.RequestBody

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alert

@Suppress("UNCHECKED_CAST")
class CheckStatusActivity : AppCompatActivity() {

    /**
     * Spinner entries in display order, so a spinner position is also an index here. For retailer
     * users it stays empty, and the month lookup then sends an empty child id.
     */
    var childUsers = arrayListOf<ChildUser>()
    lateinit var mBinding: ActivityCheckStatusBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_check_status)

        mBinding.toolbar.tvTitle.text = getString(R.string.recharge_status)

        etRechargeNumber.addTextChangedListener(GenericTextWatcher(etRechargeNumber))
        etRechargeMonth.addTextChangedListener(GenericTextWatcher(etRechargeMonth))
        etRechargeId.addTextChangedListener(GenericTextWatcher(etRechargeId))

        // Only an exact "Retailer" user type skips the account spinner.
        val isRetailerUser = UserPref.loginUser?.userType == "Retailer"

        if (!isRetailerUser) {

            childUsers.clear()
            val gson = Gson()
            val listType = object : TypeToken<ArrayList<ChildUser>>() {

            }.type


            // An empty stored string skips parsing, leaving the list empty so that it ends up
            // holding only the "Self" entry.
            if (ListPref.childUserList.isNotEmpty()) {

                childUsers = gson.fromJson(ListPref.childUserList, listType)
            }

            // Prepend an entry for the logged-in user's own account
            childUsers.add(0, ChildUser(childUsers.firstOrNull()?.biParentId ?: "", "", "", "", "", "Self", ""))
            // Runs after the "Self" entry is inserted, so that entry becomes the first spinner
            // row.
            setChildUserAdapter()
        }


        mBinding.toolbar.imageBack.setOnClickListener { onBackPressed() }

        mBinding.toolbar.imgLogout.setOnClickListener(LogoutClickListener(this))

        mBinding.btnSearch.setOnClickListener {
            // isValid runs first, so field errors show even when there is no connection.
            if (isValid() && isInternet()) {

                checkRechargeStatus()
            }
        }

        mBinding.btnCheck.setOnClickListener {
            if (isCheckValid() && isInternet()) {
                hideKeyboard()
                checkRechargeStatusByMonth()
            }
        }

        mBinding.etRechargeMonth.setOnClickListener(CheckStatusActivityOnCreateClosure5(this@CheckStatusActivity))

        // Resets the number and month lookup; the spinner goes back to position 0 and the recharge
        // id field is left as it is.
        mBinding.btnReset.setOnClickListener {
            hideKeyboard()
            mBinding.spChild.setSelection(0)
            mBinding.etRechargeNumber.value = ""
            mBinding.etRechargeMonth.value = ""
            etRechargeNumber.clearFocus()
            tilRechargeNumber.error = null
            tilRechargeNumber.isErrorEnabled = false
            tilRechargeMonth.error = null
            tilRechargeMonth.isErrorEnabled = false
        }
    }

    /**
     * Checks the number before the month, so only the first empty field gets the error and focus.
     * Text made only of spaces counts as filled.
     */
    private  fun isCheckValid(): Boolean {

        return when {
            etRechargeNumber.value.isEmpty() -> {

                tilRechargeNumber.isErrorEnabled = true
                tilRechargeNumber.error = resources.getString(R.string.err_recharge_number)
                etRechargeNumber.requestFocus()
                false
            }
            etRechargeMonth.value.isEmpty() -> {

                tilRechargeMonth.isErrorEnabled = true
                tilRechargeMonth.error = resources.getString(R.string.err_recharge_date)
                etRechargeMonth.requestFocus()
                false
            }
            else -> true
        }
    }

    private fun checkRechargeStatusByMonth() {


        // The user id must have at least ten characters or substring throws. For a 12-character id
        // "ABCDEFGHIJKL", firstTen is "ABCDEFGHIJ" and lastTen is substring(2, 12) = "CDEFGHIJKL",
        // so the two overlap.
        val firstTen = UserPref.loginUser?.userId?.substring(0, 10)
        val lastTen = UserPref.loginUser?.userId?.substring(UserPref.loginUser?.userId?.length.orZero() - 10, UserPref.loginUser?.userId?.length.orZero())
        var childUserId = ""
        if (childUsers.isNotEmpty()) {

            // Reads the account id at the selected spinner position; the !! throws if that entry
            // has no biId.
            childUserId = childUsers[mBinding.spChild.selectedItemPosition].biId!!
        }


        // With inputs month M, number N and child id C, the key is firstTen + "{{M||N||C}}" +
        // lastTen, built from the trimmed field values.
        val sha1Key = firstTen + "{{" + mBinding.etRechargeMonth.value.trim() + "||" + mBinding.etRechargeNumber.value.trim() + "||" + childUserId + "}}" + lastTen
        // Hashes the key with sha1 first, then feeds that result to the MD5 step.
        val finalSha1Key = MD5Util.computeMD5Hash(MD5Util.sha1(sha1Key)).toString()

        val request: HashMap<String, RequestBody> = CheckRechargeReq(
                UserPref.loginUser?.userId,
                "Android",
                UserPref.loginUser?.version,
                mBinding.etRechargeMonth.value.trim(),
                childUserId,
                finalSha1Key,
                mBinding.etRechargeNumber.value.trim(), UserPref.loginUser?.androidToken
        ).toRequestBodyMap()

        // Rebuilds the same request only to get its string form for the callback, so its arguments
        // must stay in step with the map above.
        val requestString = CheckRechargeReq(
                UserPref.loginUser?.userId,
                "Android",
                UserPref.loginUser?.version,
                mBinding.etRechargeMonth.value.trim(),
                childUserId,
                finalSha1Key,
                mBinding.etRechargeNumber.value.trim(), UserPref.loginUser?.androidToken
        ).toString()

        searchRechargeAPICall(request, requestString)

    }

    private fun checkRechargeStatus() {


        val firstTen = UserPref.loginUser?.userId?.substring(0, 10)
        val lastTen = UserPref.loginUser?.userId?.substring(UserPref.loginUser?.userId?.length.orZero() - 10, UserPref.loginUser?.userId?.length.orZero())


        // For recharge id R the key is firstTen + "{{R}}" + lastTen. The id is not trimmed here,
        // unlike the request field below.
        val sha1Key = firstTen + "{{" + mBinding.etRechargeId.value + "}}" + lastTen
        val finalSha1Key = MD5Util.computeMD5Hash(MD5Util.sha1(sha1Key)).toString()

        val request: HashMap<String, RequestBody> = SearchRechargeReq(
                UserPref.loginUser?.userId,
                "Android",
                UserPref.loginUser?.version,
                mBinding.etRechargeId.value.trim(),
                finalSha1Key,
                UserPref.loginUser?.androidToken
        ).toRequestBodyMap()

        val requestString = SearchRechargeReq(
                UserPref.loginUser?.userId,
                "Android",
                UserPref.loginUser?.version,
                mBinding.etRechargeId.value.trim(),
                finalSha1Key,
                UserPref.loginUser?.androidToken
        ).toString()

        searchRechargeAPICall(request, requestString)

    }

    /**
     * Shared by both lookups: shows the progress dialog, then queues the call with a callback that
     * receives this activity and the request string.
     */
    private fun searchRechargeAPICall(request: HashMap<String, RequestBody>, requestString: String) {

        ProgressDialogUtility.show(this@CheckStatusActivity)

        ApiClient.service.checkRechargeStatus(request).enqueue(
                RetrofitCallback(
                        CheckStatusActivitySearchRechargeAPICallClosure(this, requestString)
                )
        )
    }

    /**
     * The id lookup needs only the recharge id field.
     */
    private fun isValid(): Boolean {

        return when {
            etRechargeId.value.isEmpty() -> {

                tilRechargeId.isErrorEnabled = true
                tilRechargeId.error = resources.getString(R.string.err_recharge_id)
                etRechargeId.requestFocus()
                false
            }
            else -> true
        }
    }

    //region Get child users

    private fun fetchChildUsers() {
        // Sends only the user's basic request fields to getChildUsers behind a progress dialog;
        // the closure handles the response.
        val request: HashMap<String, RequestBody> = CommonReq(
                UserPref.loginUser?.userId,
                "Android",
                UserPref.loginUser?.version,
                UserPref.loginUser?.androidToken
        ).toRequestBodyMap()

        ProgressDialogUtility.show(this@CheckStatusActivity)

        ApiClient.service.getChildUsers(request)
                .enqueue(RetrofitCallback(CheckStatusActivityGetChildUsersClosure(this)))
    }

    //endregion

    fun setChildUserAdapter() {

        // Each row reads "firm name - id" in childUsers order; the !! throws if a firm name is
        // null.
        val childNameList = arrayListOf<String>()

        for (user in childUsers) {

            childNameList.add(user.vFirmName!! + " - " + user.biId)
        }

        // getDropDownView only passes through to the default, so dropdown rows behave like a plain
        // ArrayAdapter.
        val adapter = object : ArrayAdapter<String>(this@CheckStatusActivity, R.layout.row_spinner_text, childNameList) {

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                return super.getDropDownView(position, convertView, parent)
            }
        }
        // Uses one layout for the open dropdown list and row_spinner_text for the closed spinner.
        adapter.setDropDownViewResource(R.layout.row_spinner_dropdown_text)
        spChild.adapter = adapter

    }

    /**
     * Builds the dialog on the first child of the content view. Without that child it gets null,
     * and no listeners are set.
     */
    private fun openDialog() {

        val feedbackDialogUi by lazy {
            val contentView = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
            if (contentView != null) {
                CustomDialog(
                        AnkoContext.create(this@CheckStatusActivity, contentView, false),
                        "",
                        "",
                        ""
                )
            } else {
                null
            }
        }

        feedbackDialogUi?.okButton?.setOnClickListener {

            toastNow("OK Pressed")
            feedbackDialogUi?.dialog?.dismiss()
        }
        // The cancel listener receives the dialog already built above, wrapped with lazyOf.
        feedbackDialogUi?.cancelButton?.setOnClickListener(CheckStatusActivityOpenDialogClosure2(lazyOf(feedbackDialogUi)))
    }

    private fun openDialog2() {

        // The closure builds the alert's contents from this activity before the alert is shown.
        alert(CheckStatusActivityOpenDialog2Closure(this@CheckStatusActivity)).show()
    }

    /**
     * One watcher is attached to each of the three fields, and it picks which error to clear by
     * the id of its view.
     */
    private inner class GenericTextWatcher
    // Pass the view we are listening to
    (private val view: View) : TextWatcher {

        @Suppress("MISSING_DEPENDENCY_SUPERCLASS_IN_TYPE_ARGUMENT")
        override fun afterTextChanged(editable: Editable) {

            val text = editable.toString()

            when (view.id) {
                R.id.etRechargeId -> {
                    // Errors are only cleared here, never set; clearing the field again leaves it
                    // unmarked until the next button press validates it.
                    if (text.isNotEmpty()) {

                        tilRechargeId.error = null
                        tilRechargeId.isErrorEnabled = false
                    }
                }

                R.id.etRechargeNumber -> {
                    if (text.isNotEmpty()) {

                        tilRechargeNumber.error = null
                        tilRechargeNumber.isErrorEnabled = false
                    }
                }

                R.id.etRechargeMonth -> {
                    if (text.isNotEmpty()) {

                        tilRechargeMonth.error = null
                        tilRechargeMonth.isErrorEnabled = false
                    }
                }
            }
        }

        // Required by TextWatcher; only afterTextChanged does any work.
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
    }
}

/*
 * Second registration step: it loads states when the screen opens, reloads cities whenever a state
 * is picked, and on Register validates the form and posts it with a hashed token. The state and
 * city lists are filled outside this class through the internal lists and adapter setters, and
 * each network call shows the shared progress dialog before it is queued. The token hashes a
 * "{{a||b||...}}" string of the form fields, wrapped in the first and last 10 characters of the
 * logged-in user id.
 */
package com.fenmenix.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.livinglifetechway.k4kotlin.value
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.CustomSpinnerAdapter
import com.fenmenix.R
import com.fenmenix.databinding.ActivityRegisterUserStepTwoBinding
import com.fenmenix.model.request.CityReq
import com.fenmenix.model.request.RegisterUserReq
import com.fenmenix.model.request.StateReq
import com.fenmenix.model.response.StateResp
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.MD5Util
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.UserPref
import okhttp3.RequestBody

class RegisterUserStepTwoActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener or request is set up, so it is ready before any
     * callback can reach it.
     */
    internal lateinit var mBinding: ActivityRegisterUserStepTwoBinding
    /**
     * Backs the state spinner; onItemSelected indexes it by spinner position, so it must hold the
     * same items, in the same order, as the adapter.
     */
    internal val stateList = ArrayList<StateResp>()
    /**
     * Backs the city spinner and holds the same item type as the state list.
     */
    internal val cityList = ArrayList<StateResp>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_register_user_step_two)

        mBinding.toolbar.tvTitle.text = getString(R.string.register_user)
        // Android spinners report an initial selection once an adapter with items is set, so the
        // first state's cities usually load without any user action.
        getStateList()

        mBinding.spState.onItemSelectedListener =
            object : android.widget.AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: android.widget.AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The spinner position is used directly as an index into stateList.
                    getCityList(stateList[position].id)
                }

                override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {

                }

            }


        mBinding.btnReg.setOnClickListener {
            if (isValid()) {
                val selectedState = mBinding.spState.selectedItem as StateResp
                val selectedCity = mBinding.spCity.selectedItem as StateResp

                // Fields are joined with "||" and wrapped in "{{" "}}", in the same order as the
                // RegisterUserReq arguments below; with pname "A" and fname "B" it starts
                // "{{A||B||".
                val postFix = "{{" + intent.getStringExtra("pname") +
                        "||" + intent.getStringExtra("fname") +
                        "||" + intent.getStringExtra("email") +
                        "||" + intent.getStringExtra("mobile") +
                        "||" + mBinding.etAddress.value +
                        "||" + selectedCity.id +
                        "||" + selectedState.id +
                        "||" + mBinding.etPincode.value +
                        "||" + intent.getStringExtra("user_type") +
                        "}}"


                // Requires a user id of at least 10 characters, or substring throws; it is null
                // when nobody is logged in.
                val prefix = UserPref.loginUser?.userId?.substring(0, 10)

                // last 10 characters of the user id
                val suffix = UserPref.loginUser?.userId?.substring(
                    (UserPref.loginUser?.userId?.length ?: 0) - 10,
                    UserPref.loginUser?.userId?.length ?: 0
                )

                // MD5 of the SHA-1 of prefix + postFix + suffix. For the id "ABCDEFGHIJKLMNOP" (16
                // chars), prefix is "ABCDEFGHIJ" and suffix is "GHIJKLMNOP". A null prefix or
                // suffix is concatenated as the text "null".
                val token = MD5Util.computeMD5Hash(MD5Util.sha1(prefix + postFix + suffix)).toString()
                // Same fields as the request below; only its toString is used, and it is handed to
                // the response callback.
                val requestString = RegisterUserReq(
                    UserPref.loginUser?.userId,
                    "Android",
                    UserPref.loginUser?.version,
                    UserPref.loginUser?.androidToken
                    , intent.getStringExtra("pname")
                    , intent.getStringExtra("fname")
                    , intent.getStringExtra("email")
                    , intent.getStringExtra("mobile")
                    , mBinding.etAddress.value,
                    selectedCity.id,
                    selectedState.id,
                    mBinding.etPincode.value,
                    intent.getStringExtra("user_type")
                    , token


                )

                // The same data converted to the part map that the service's registerUser takes.
                val request = RegisterUserReq(

                    UserPref.loginUser?.userId
                    , "Android"
                    , UserPref.loginUser?.version
                    , UserPref.loginUser?.androidToken
                    , intent.getStringExtra("pname")
                    , intent.getStringExtra("fname")
                    , intent.getStringExtra("email")
                    , intent.getStringExtra("mobile")
                    , mBinding.etAddress.value
                    , selectedCity.id
                    , selectedState.id
                    , mBinding.etPincode.value
                    , intent.getStringExtra("user_type")
                    , token
                ).toRequestBodyMap()


                // Without internet the click ends here, with no message and no dialog.
                if(this.isInternet())
                registerUser(request, requestString.toString())
            }
        }

        // Clears the text fields and moves both spinners to their first item; changing the state
        // selection triggers a new city request.
        mBinding.btnReset.setOnClickListener {
            mBinding.etAddress.value = ""
            mBinding.etPincode.value = ""
            mBinding.etRemark.value = ""
            mBinding.spState.setSelection(0)
            mBinding.spCity.setSelection(0)

        }

        mBinding.toolbar.imageBack.setOnClickListener {
            onBackPressed()
        }

        mBinding.toolbar.imgLogout.setOnClickListener(LogoutClickListener(this))
    }

    /**
     * Checks run in order (address, pincode, city), and the first failure shows an alert and
     * returns false.
     */
    private fun isValid(): Boolean {

        if (mBinding.etAddress.value.isEmpty()) {
            AppAlert.show(mBinding.root, "Enter Address")
            return false
        }

        if (mBinding.etPincode.value.isEmpty()) {
            AppAlert.show(mBinding.root, "Enter Pincode")
            return false
        }

        // Null while the city spinner has no adapter or no items, for example before the first
        // city list arrives.
        if (mBinding.spCity.selectedItem == null) {
            AppAlert.show(mBinding.root, "Select City")
            return false
        }
        return true
    }

    /**
     * The dialog is shown before the asynchronous enqueue; the callback receives this activity and
     * the request text.
     */
    private fun registerUser(request: HashMap<String, RequestBody>, requestString: String) {
        ProgressDialogUtility.show(this)
        ApiClient.service.registerUser(request)
            .enqueue(RetrofitCallback(RegisterUserStepTwoActivityRegisterUser1(this, requestString)))
    }

    /**
     * The CityReq is built twice: once as the request body map and once as text for the callback.
     */
    private fun getCityList(state: String?) {
        val request = CityReq(
            UserPref.loginUser?.userId, state
            , "Android"
            , UserPref.loginUser?.version
            , UserPref.loginUser?.androidToken
        ).toRequestBodyMap()

        val requestString = CityReq(
            UserPref.loginUser?.userId, state
            , "Android"
            , UserPref.loginUser?.version
            , UserPref.loginUser?.androidToken
        ).toString()

        ProgressDialogUtility.show(this)
        ApiClient.service.getCities(request)
            .enqueue(RetrofitCallback(CityListCallbacks(this, requestString)))
    }


    /**
     * Same pattern as getCityList, without a state id; it runs once from onCreate.
     */
    private fun getStateList() {
        val request = StateReq(
            UserPref.loginUser?.userId
            , "Android"
            , UserPref.loginUser?.version
            , UserPref.loginUser?.androidToken
        ).toRequestBodyMap()


        val requestString = StateReq(
            UserPref.loginUser?.userId
            , "Android"
            , UserPref.loginUser?.version
            , UserPref.loginUser?.androidToken
        ).toString()

        ProgressDialogUtility.show(this)
        ApiClient.service.getStates(request)
            .enqueue(RetrofitCallback(StateListCallbacks(this, requestString)))
    }

    /**
     * Creates a new adapter each time, so it must be called after stateList is changed for the
     * spinner to show the new items.
     */
    internal fun setStateAdapter() {
        val adapter = CustomSpinnerAdapter(this, R.layout.spinner_text, stateList)
        mBinding.spState.adapter = (adapter)
    }

    /**
     * Same as setStateAdapter, but for cityList and the city spinner.
     */
    internal fun setCityAdapter() {
        val adapter = CustomSpinnerAdapter(this, R.layout.spinner_text, cityList)
        mBinding.spCity.adapter = (adapter)
    }
}

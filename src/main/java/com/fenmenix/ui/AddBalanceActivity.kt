/*
 * Lets the logged-in user pick one of their child users and add an amount to that child's balance.
 * With internet available, onCreate asks for the user's own balance, fills the autocomplete field
 * from a child-user JSON list kept in preferences, and asks the server for the child users;
 * without internet it closes at once. Choosing a child requests that child's balance, and
 * submitting checks the form, builds a signed request and shows a confirmation alert that receives
 * it. selectedChildId and selectedChildData hold the current choice, and resetField clears them.
 * Each call shows a progress dialog and hands its request string to a callback object.
 */
package com.fenmenix.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.livinglifetechway.k4kotlin.value
import com.livinglifetechway.k4kotlin.hideKeyboard
import com.livinglifetechway.k4kotlin.orZero
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.databinding.ActivityAddBalanceBinding
import com.fenmenix.model.request.AddChildBalanceReq
import com.fenmenix.model.request.ChildBalanceReq
import com.fenmenix.model.request.CommonReq
import com.fenmenix.model.response.ChildUser
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.MD5Util
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.adapter.ChildAutoCompleteAdapter
import com.fenmenix.utils.adapter.ChildUserAdapter
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.ListPref
import com.fenmenix.utils.pref.UserPref
import kotlinx.android.synthetic.main.activity_add_balance.*
import okhttp3.RequestBody
import org.jetbrains.anko.alert

class AddBalanceActivity : AppCompatActivity() {
    lateinit var mBinding: ActivityAddBalanceBinding
    /**
     * Shared by the autocomplete adapter and the spinner code. setChildAutoCompleteAdapter may
     * replace this list with a new object, so adapters built earlier can keep the old list.
     */
    var childUsers = arrayListOf<ChildUser>()
    /**
     * An empty value means no child is chosen, and isValid rejects it. Only the autocomplete click
     * handler sets it; the spinner does not.
     */
    var selectedChildId = ""
    var selectedChildData: ChildUser? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_balance)

        mBinding.toolbar.tvTitle.text=getString(R.string.add_balance)

        // The balance check starts before any listener is attached; finish plus return stops
        // setup, so nothing below runs offline.
        if (this.isInternet())
            checkBalance()
        else {
            finish()
            return
        }

        etAmount.addTextChangedListener(GenericTextWatcher(etAmount))

        setChildAutoCompleteAdapter()
        fetchChildUsers()

        mBinding.toolbar.imageBack.setOnClickListener {
            onBackPressed()
        }

        mBinding.toolbar.imgLogout.setOnClickListener(AddBalanceActivityOnCreateClosure2(this))

        mBinding.btnAddBalance.setOnClickListener {
            if (isValid() && this.isInternet())
                addChildUserBalance()
        }

        mBinding.btnReset.setOnClickListener {
            resetField()
        }

        mBinding.spChild.onItemSelectedListener= object:AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

                // Position 0 is treated as the placeholder row and hides the balance. Any other
                // position indexes childUsers directly and looks up that child's balance, sending
                // "" if biId is null.
                if (position>0) {
                    mBinding.tvChildbalance.visibility = View.VISIBLE
                    val childUser = childUsers.get(position)
                    getChildUserBalance(childUser.biId ?: "")
                } else{
                    mBinding.tvChildbalance.visibility = View.GONE
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

    }

    /**
     * The child list is reloaded from preferences, not just cleared. setSelection(0) moves the
     * spinner back to its placeholder row.
     */
    fun resetField() {
        etAmount.value = ""
        etAmount.clearFocus()
        actvChild.value = ""
        actvChild.clearFocus()
        setChildAutoCompleteAdapter()
        mBinding.tvChildbalance.visibility=View.GONE
        mBinding.spChild.setSelection(0)
        selectedChildId = ""
        selectedChildData = null
    }

    /**
     * The user id needs at least ten characters, or substring throws.
     */
    private fun addChildUserBalance() {
        // The signature wraps the request fields in the first and last ten characters of the user id
        val head = UserPref.loginUser?.userId?.substring(0, 10)
        val tailStartIndex = UserPref.loginUser?.userId?.length.orZero() - 10
        val tail = UserPref.loginUser?.userId?.substring(tailStartIndex, UserPref.loginUser?.userId?.length.orZero())

        // For user id ABCDEFGHIJKLMNOP (16 chars), head is ABCDEFGHIJ, tailStartIndex is 6 and
        // tail is GHIJKLMNOP. With child 42 and amount 100, the hashed text is
        // ABCDEFGHIJ{{42||100}}GHIJKLMNOP, passed through MD5Util.sha1 and then computeMD5Hash.
        val signature = MD5Util.computeMD5Hash(MD5Util.sha1("$head{{${selectedChildData?.biId}||${mBinding.etAmount.value}}}$tail")).toString()

        // The !! holds when reached from the button, because isValid needs a non-empty
        // selectedChildId. That id is set only together with selectedChildData.
        val addChildBalanceReq = AddChildBalanceReq(UserPref.loginUser?.userId, "Android",
                UserPref.loginUser?.version, UserPref.loginUser?.androidToken,
                selectedChildData!!.biId, mBinding.etAmount.value,
               signature)

        val request = addChildBalanceReq.toRequestBodyMap()
        val requestString = addChildBalanceReq.toString()
        val firmName = "Firm Name : ${selectedChildData?.vFirmName}-${selectedChildData?.biId}"
        val amount = "Amount : ${mBinding.etAmount.value} Rs."

        // Nothing is sent here. The request map, its string form and the two display lines go to
        // the alert closure.
        alert(AddBalanceActivityAddChildUserBalanceClosure(this, firmName, amount, request, requestString)).show()
    }

    /**
     * Takes a map that is already built and signed, and sends it to the add-balance endpoint.
     */
    fun addChildBalance(request: HashMap<String, RequestBody>, requestString: String) {
        ProgressDialogUtility.show(this)
        ApiClient.service.addChildBalance(request)
                .enqueue(RetrofitCallback(AddBalanceActivityAddChildBalanceClosure(this, requestString)))
    }

    /**
     * The child is checked before the amount, so at most one error shows at a time.
     * Whitespace-only amounts fail, but the amount is not checked to be numeric.
     */
    private fun isValid(): Boolean {
        if (selectedChildId.isNullOrEmpty()) {
            tvChildUserErr.visibility = View.VISIBLE
            return false
        } else if (etAmount.value.trim().isEmpty()) {
            tilAmount.isErrorEnabled = true
            tilAmount.error = resources.getString(R.string.err_enter_amount)
            etAmount.requestFocus()
            return false
        }
        return true
    }

    private fun getChildUserBalance(childId: String) {
        val head = UserPref.loginUser?.userId?.substring(0, 10)
        val tailStartIndex = UserPref.loginUser?.userId?.length.orZero() - 10
        val tail = UserPref.loginUser?.userId?.substring(tailStartIndex, UserPref.loginUser?.userId?.length.orZero())

        // Same head and tail framing as addChildUserBalance, but the braces hold only the child
        // id, with no amount part.
        val signature = MD5Util.computeMD5Hash(MD5Util.sha1("$head{{${childId}}}$tail")).toString()

        val req = ChildBalanceReq(UserPref.loginUser?.userId, "Android",
                UserPref.loginUser?.version, UserPref.loginUser?.androidToken, childId, signature)
        val request = req.toRequestBodyMap()
        val requestString = req.toString()

        ProgressDialogUtility.show(this)
        ApiClient.service.getChildBalance(request)
                .enqueue(RetrofitCallback(AddBalanceActivityGetChildUserBalanceClosure(this, requestString)))
    }


    /**
     * The request carries only user id, platform, version and token, with no signature.
     */
    private fun fetchChildUsers() {
        val commonReq = CommonReq(UserPref.loginUser?.userId, "Android",
                UserPref.loginUser?.version, UserPref.loginUser?.androidToken)
        val request = commonReq.toRequestBodyMap()
        val requestString = commonReq.toString()

        ProgressDialogUtility.show(this)
        ApiClient.service.getChildUsers(request)
                .enqueue(RetrofitCallback(AddBalanceActivityGetChildUsersClosure(this, requestString)))
    }


    /**
     * Keeps the cleared list when the stored JSON is empty; otherwise childUsers becomes the
     * parsed list.
     */
    private fun setChildAutoCompleteAdapter() {
        childUsers.clear()
        val gson = Gson()
        val listType = object : com.google.gson.reflect.TypeToken<ArrayList<ChildUser>>() {}.type
        if (ListPref.childUserList.length > 0)
            childUsers = gson.fromJson(ListPref.childUserList, listType)

        val childUserAdapter = ChildAutoCompleteAdapter(this, R.layout.row_spinner, childUsers)
        actvChild.setAdapter(childUserAdapter)
        // With threshold 1 and showDropDown on click and focus, the list opens before anything is
        // typed.
        actvChild.threshold = 1
        actvChild.setOnClickListener {
            actvChild.showDropDown()
        }
        actvChild.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus)
                actvChild.showDropDown()
        }
        actvChild.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            hideKeyboard()

            selectedChildData = (parent.adapter.getItem(position) as ChildUser?)!!
            // The field shows "firm - id", the same label format the spinner code uses.
            actvChild.setText(selectedChildData?.vFirmName + " - " + selectedChildData?.biId)
            if (selectedChildId.isNullOrEmpty())
                tvChildUserErr.visibility = View.GONE

            // biId "-1" marks a placeholder entry. Picking it clears selectedChildId so isValid
            // fails, and the balance view is hidden.
            if (selectedChildData?.biId != "-1") {
                selectedChildId = selectedChildData?.biId.toString()
                mBinding.tvChildbalance.visibility=View.VISIBLE
                getChildUserBalance(selectedChildData?.biId ?: "")
            } else{
                selectedChildId=""
                mBinding.tvChildbalance.visibility=View.GONE
            }
        }
    }

    /**
     * Binds the spinner to the same childUsers list. Labels use the firm name alone for the "-1"
     * entry and "firm - id" for the rest.
     */
    fun setChildUserAdapter() {
        val childUserSpeAapter = ChildUserAdapter(this, R.layout.spinner_text, childUsers)
        spChild.adapter = childUserSpeAapter
        val spinnerArrayList = ArrayList<String>()
        for (allUser in childUsers) {
            when (allUser.biId) {
                "-1" -> spinnerArrayList.add(allUser.vFirmName!!)
                else -> spinnerArrayList.add(allUser.vFirmName + " - " + allUser.biId)
            }
        }
    }

    /**
     * Dispatches on the watched view's id. Only etAmount is handled: its error is cleared as soon
     * as it holds any text.
     */
    private inner class GenericTextWatcher(private val view: View) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            when (view.id) {
                R.id.etAmount -> if (text.isNotEmpty()) {
                    tilAmount.error = null
                    tilAmount.isErrorEnabled = false
                }
            }
        }
    }

    /**
     * Uses the same unsigned CommonReq fields as fetchChildUsers, sent to the check-balance
     * endpoint.
     */
    fun checkBalance() {
        val checkBalanceReq = CommonReq(UserPref.loginUser?.userId, "Android",
            UserPref.loginUser?.version, UserPref.loginUser?.androidToken)

        val request = checkBalanceReq.toRequestBodyMap()
        val requestString = checkBalanceReq.toString()

        ProgressDialogUtility.show(this)
        ApiClient.service.checkBalance(request)
            .enqueue(RetrofitCallback(AddBalanceActivityCheckBalanceClosure(this, requestString)))

    }

}

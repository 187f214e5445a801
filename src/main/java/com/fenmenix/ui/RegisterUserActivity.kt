/*
 * Gathers a firm name, person name, email, mobile number and user type, checks them, and passes
 * them as extras to RegisterUserStepTwoActivity under request code 111. The user-type spinner is
 * filled once in onCreate, with a placeholder at index 0 that validation rejects. When that second
 * screen returns RESULT_OK, this screen finishes as well. A toolbar logout dialog starts
 * LoginActivity in a fresh task.
 */
package com.fenmenix.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.livinglifetechway.k4kotlin.value
import com.fenmenix.CustomAdapter
import com.fenmenix.R
import com.fenmenix.databinding.ActivityRegisterUserBinding
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.UserType
import com.fenmenix.utils.isInternet
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.alert
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop
import org.jetbrains.anko.startActivityForResult

class RegisterUserActivity : AppCompatActivity()
{

    private lateinit var mBinding: ActivityRegisterUserBinding
    /**
     * Filled only by setUserTypeAdapter, so calling that method a second time would append
     * duplicate entries.
     */
    private val userTypeList=ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        mBinding= DataBindingUtil.setContentView(this@RegisterUserActivity,R.layout.activity_register_user)
        mBinding.toolbar.tvTitle.text=getString(R.string.register_user)

        setUserTypeAdapter()


        mBinding.btnNext.setOnClickListener {

            // && short-circuits, so isInternet is only consulted once every field has passed
            // isValid.
            if (isValid() && this.isInternet())
            {

                val pairArr=arrayListOf<Pair<String,Any>>()
                pairArr.add("fname" to mBinding.etFname.value)
                pairArr.add("pname" to mBinding.etPname.value)
                pairArr.add("email" to mBinding.etEmail.value)
                pairArr.add("mobile" to mBinding.etMobile.value)
                // Sends the spinner's displayed label, such as "Retailer", rather than its
                // position.
                pairArr.add("user_type" to mBinding.spUserType.selectedItem.toString())

                // Request code 111 must match the case handled in onActivityResult.
                startActivityForResult<RegisterUserStepTwoActivity>(111,*(pairArr.toTypedArray()))
            }
        }

        mBinding.btnReset.setOnClickListener {

            mBinding.etFname.value = ""
            mBinding.etPname.value = ""
            mBinding.etEmail.value = ""
            mBinding.etMobile.value = ""
            // Index 0 is the placeholder, so after a reset isValid fails until a real type is
            // picked.
            mBinding.spUserType.setSelection(0)
        }

        mBinding.toolbar.imageBack.setOnClickListener {

            onBackPressed()
        }

        mBinding.toolbar.imgLogout.setOnClickListener {

            alert {

                title="Acme Topup"
                message="Do you want to logout?"

                positiveButton("Yes") {

                    // newTask plus clearTask starts LoginActivity in a new task and drops the
                    // activities behind it; finish() then closes this screen too.
                    startActivity(intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask())
                    finish()
                }

                negativeButton("No") { dialog -> dialog.dismiss() }

            }.show()
        }

    }


    private fun isValid():Boolean
    {

        if (mBinding.etFname.value.isEmpty())
        {

            AppAlert.show(mBinding.root,"Enter firm Name")
            return false
        }

        if (mBinding.etPname.value.isEmpty())
        {
            AppAlert.show(mBinding.root,"Enter Person Name")
            return false
        }

        if (mBinding.etEmail.value.isEmpty())
        {
            AppAlert.show(mBinding.root,"Enter Email")
            return false
        }

        if (mBinding.etMobile.value.isEmpty())
        {
            AppAlert.show(mBinding.root,"Enter Mobile No")
            return false
        }

        // Only the trimmed length is checked, and it must be exactly 10: "98765 43210" trims to 11
        // characters and fails, while any 10 non-space characters pass. Whitespace-only input gets
        // past the earlier isEmpty check but fails here.
        if (mBinding.etMobile.value.trim().length<10 || mBinding.etMobile.value.trim().length>10)
        {
            AppAlert.show(mBinding.root,"Enter Valid Number")
            return false
        }

        if (mBinding.spUserType.selectedItemPosition==0)
        {
            AppAlert.show(mBinding.root,"Select User Type")
            return false
        }

        return true
    }

    private fun setUserTypeAdapter()
    {

        // Placeholder at position 0, which isValid treats as no selection.
        userTypeList.add("Select User Type")
        val loginUser=UserPref.loginUser
        // A logged-in distributor can choose Reseller or Retailer; every other case offers only
        // Retailer.
        if (loginUser?.userType.equals(UserType.DISTRIBUTOR))
        {
            userTypeList.add("Reseller")
            userTypeList.add("Retailer")

        }
        else
        {
            userTypeList.add("Retailer")
        }

        val adapter=CustomAdapter(this, R.layout.spinner_text, userTypeList)
        mBinding.spUserType.adapter=adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode)
        {
            111 ->
            {

                // Only a successful second step closes this screen; a cancel or back press returns
                // here with the fields intact.
                if (resultCode== Activity.RESULT_OK)
                {

                    finish()
                }
            }
        }
    }
}

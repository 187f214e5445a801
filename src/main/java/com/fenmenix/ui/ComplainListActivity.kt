/*
 * Shows the signed-in user's complaint history. On creation it builds a request from the stored
 * login user and posts it to the complaints endpoint, with a progress dialog shown until the call
 * completes. Non-null results are bound into the recycler list. An empty success result shows a
 * toast and closes the screen. A "LoginError" status, or confirming the logout dialog, clears the
 * task and opens the login screen.
 */
package com.fenmenix.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.github.nitrico.lastadapter.LastAdapter
import com.livinglifetechway.k4kotlin.getColorCompat
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.BR
import com.fenmenix.R
import com.fenmenix.databinding.ActivityComplainListBinding
import com.fenmenix.databinding.RowComplainHistoryBinding
import com.fenmenix.model.request.GetComplainReq
import com.fenmenix.model.response.Complain
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.MyToast
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.alert

class ComplainListActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before the request starts; the network callbacks and setAdapter read
     * it.
     */
    private lateinit var mBinding: ActivityComplainListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_complain_list)
        mBinding.toolbar.tvTitle.text = getString(R.string.complain_history)
        getComplainList()
        mBinding.toolbar.imageBack.setOnClickListener {
            onBackPressed()
        }
        mBinding.toolbar.imgLogout.setOnClickListener {
        alert {
            title = "Sample Wallet"
            message = "Do you want to logout?"
            positiveButton("Yes") {
                Intent(this@ComplainListActivity, LoginActivity::class.java).apply {
                    // Clearing the task while starting a new one empties the back stack, so
                    // pressing back from login cannot return to this screen.
                    flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    startActivity(this)
                }
                finish()
            }
            negativeButton("No") { dialog -> dialog.dismiss() }
        }.show()
    }
    }

    private fun getComplainList() {
        // Every field comes from the optional stored user, so with no user saved, nulls are passed
        // into the request.
        val mRequest = GetComplainReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken, 0
        )
        val request = mRequest.toRequestBodyMap()
        // An identical request is built again only for its string form, which is handed to
        // errorMessage if the call fails.
        val requestString =  GetComplainReq(
            UserPref.loginUser?.userId,
            "Android",
            UserPref.loginUser?.version,
            UserPref.loginUser?.androidToken, 0
        ).toString()
        ProgressDialogUtility.show(this)
        // The call is enqueued asynchronously, so the list fills only after the response arrives.
        ApiClient.service.getComplains(request).enqueue(RetrofitCallback {
            // Dismisses the dialog shown just before the call was enqueued.
            onCompleted { _, _, _ ->
                ProgressDialogUtility.dismiss()
            }
            on200Ok { _, response ->
                when (response?.body()?.status) {
                    "Success" -> {
                        // Copies only non-null entries, so a response of [a, null, b] produces two
                        // rows.
                        val data = ArrayList<Complain>()
                        response?.body()?.data?.forEach {
                            if (it != null) data.add(it)
                        }
                        if (data.isNotEmpty()) {
                            setAdapter(data)
                        } else {
                            MyToast.show(mBinding.root, "No Complain History Found")
                            // Closing here means an empty history never shows a blank list.
                            finish()
                        }
                    }
                    "Error" -> {
                        AppAlert.show(mBinding.root, getString(R.string.something_wrong))
                    }
                    "LoginError" -> {
                        // The login flag is cleared before redirecting, so the stored session is
                        // no longer treated as logged in.
                        UserPref.userLogin = false
                        Intent(this@ComplainListActivity, LoginActivity::class.java).apply {
                            flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            startActivity(this)
                        }
                        finish()
                    }
                }
            }

            // Passes the error with this method's name and the request string to the shared error
            // handler.
            onFailureCallback { _, throwable ->
               errorMessage(applicationContext!!, mBinding.root, throwable!!, "getComplainList", requestString)

            }
        })

    }

    /**
     * A null list is replaced with an empty one. Each Complain is bound through the BR.item
     * variable into a row_complain_history row, and onBind fills that row's text.
     */
    fun setAdapter(data: List<Complain>?) {
        LastAdapter(data ?: emptyList<Complain>(), BR.item)
            .map<Complain, RowComplainHistoryBinding>(R.layout.row_complain_history) {
                onBind {
                    it.binding.tvComplainid.text = "Complain Id : ${it.binding.item?.biId}"
                    it.binding.tvCdate.text = "Comp. Date : ${it.binding.item?.dtCreatedDatetime}"
                    it.binding.tvSdate.text = "Solve Date : ${it.binding.item?.dtSolveDatetime}"
                    it.binding.tvTno.text = "Txn Id. : ${it.binding.item?.biTransactionId}"
                    it.binding.tvMessage.text = "Message : ${it.binding.item?.vMessage}"
                    // Only the remark falls back to an empty string; the other fields print "null"
                    // when missing.
                    it.binding.tvRemark.text = "Remark : ${it.binding.item?.vAdminMessage ?: ""}"
                    it.binding.tvType.text = "Type : ${it.binding.item?.eType}"
                    it.binding.tvStatus.text = "Status : ${it.binding.item?.eStatus}"
                    // The colour is set in both branches because rows are recycled, and a reused
                    // row would otherwise keep green from an earlier "Solved" item.
                    if (it.binding.item?.eStatus=="Solved")
                        it.binding.tvStatus.setTextColor(getColorCompat(R.color.green))
                else it.binding.tvStatus.setTextColor(getColorCompat(R.color.colorPrimary))

                }
            }.into(mBinding.rvComplainList)
    }
}

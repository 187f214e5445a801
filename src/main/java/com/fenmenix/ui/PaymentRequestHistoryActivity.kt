/*
 * Loads the stored user's payment requests when the screen is created and lists them with
 * LastAdapter, or shows a message and closes the screen if none come back. The request is built
 * from UserPref.loginUser, and a progress dialog covers the call. A "LoginError" status clears the
 * login flag and opens LoginActivity in a fresh task. The toolbar logout dialog opens the same
 * screen on "Yes" but leaves the flag unchanged.
 */
package com.fenmenix.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.github.nitrico.lastadapter.LastAdapter
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.BR
import com.fenmenix.R
import com.fenmenix.databinding.ActivityPaymentRequestHistoryBinding
import com.fenmenix.databinding.RowPaymentRequestHistoryBinding
import com.fenmenix.model.request.GetPaymentReq
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.model.response.PaymentResp
import com.fenmenix.network.ApiClient
import com.fenmenix.network.toRequestBodyMap
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.MyToast
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import okhttp3.RequestBody
import org.jetbrains.anko.alert
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop

class PaymentRequestHistoryActivity : AppCompatActivity() {

    /**
     * Set in onCreate before the fetch starts, so the network callbacks and setAdapter can always
     * reach the views.
     */
    internal lateinit var mBinding: ActivityPaymentRequestHistoryBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_payment_request_history)
        mBinding.toolbar.tvTitle.text = getString(R.string.payment_request_history)

        // Runs on every creation, so recreating the activity sends the request again.
        getPaymentHistory()


        mBinding.toolbar.imageBack.setOnClickListener {
            onBackPressed()
        }

        mBinding.toolbar.imgLogout.setOnClickListener {
            alert {

                title = "Sample Topup"
                message = "Do you want to logout?"
                positiveButton("Yes") {
                    // These flags make LoginActivity the root of a cleared task, so Back cannot
                    // return to this history screen.
                    startActivity(intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask())
                    finish()

                }

                negativeButton("No") {
                    it.dismiss()
                }
            }.show()
        }
    }


    private fun getPaymentHistory() {
        val user = UserPref.loginUser
        // Fields of a missing login user are sent as nulls rather than stopping the request.
        val postData: HashMap<String, RequestBody> = GetPaymentReq(
            user?.userId,
            "Android",
            user?.version,
            user?.androidToken,
        0  ).toRequestBodyMap()

        // Builds a second request with the same values only as text for the failure report below.
        val postString =
            GetPaymentReq(user?.userId, "Android", user?.version, user?.androidToken,0).toString()

        // Shown before the call is queued; the onCompleted handler dismisses it.
        ProgressDialogUtility.show(this)
        ApiClient.service.getPaymentRequests(postData)
            .enqueue(RetrofitCallback<CommonResponse<List<PaymentResp>>> {
                // Dismisses the progress dialog once the call finishes.
                onCompleted { call, response, result ->
                    ProgressDialogUtility.dismiss()
                }
                // Only these three statuses are handled; any other status, or a null body, leaves
                // the list empty and the screen open.
                on200Ok { call, response ->
                    when (response?.body()?.status) {
                        "LoginError" -> {
                            UserPref.userLogin = false
                            AppAlert.show(mBinding.root, response?.body()?.message)
                            startActivity(intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask())
                            finish()
                        }

                        "Error" -> {
                            AppAlert.show(mBinding.root, response?.body()?.message)
                        }

                        "Success" -> {


                            // Copies only non-null entries, so data of [a, null, b] gives [a, b];
                            // null data gives an empty list.
                            val list = ArrayList<PaymentResp>()

                            response?.body()?.data?.forEach {
                                if (it != null) {
                                    list.add(it)
                                }
                            }

                            if (list.isNotEmpty()) {
                                setAdapter(list)
                            } else {
                                // The toast is posted on the root view just before the screen
                                // finishes.
                                MyToast.show(mBinding.root, "No Payment Request History Found")
                                finish()
                            }

                        }


                    }
                }

                // Reports the error with this method's name and the request text built earlier.
                onFailureCallback { call, result ->
                    errorMessage(
                        applicationContext!!,
                        mBinding.root,
                        result!!,
                        "getPaymentHistory",
                        postString
                    )
                }

            })
    }

    /**
     * A null list becomes an empty one. Each PaymentResp is bound to the row layout's BR.item
     * variable.
     */
    fun setAdapter(list: ArrayList<PaymentResp>?) {
        LastAdapter(list ?: emptyList<PaymentResp>(), BR.item)
            .map<PaymentResp, RowPaymentRequestHistoryBinding>(
                R.layout.row_payment_request_history,
                null,
                PaymentRequestHistoryActivitySetAdapterClosure
            )
            .into(mBinding.rvPaymentRequestHistory)
    }


}

/*
 * Attaches three reply paths to a RetrofitCallback for a bill-detail request. On completion the
 * shared progress dialog is dismissed. A 200 reply branches on the body's status text. A failure
 * calls activity.enableFiledIfError() and reports the error under "getBbpBillDetail" with
 * requestString. "Success" copies the bill into the activity, locks the dynamic fields and swaps
 * the fetch button for the amount row and Submit. "LoginError" clears the saved login flag and
 * restarts at LoginActivity; any other status, or a null body, matches no branch and leaves the
 * screen unchanged.
 */
package com.fenmenix.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.response.BbpsBillDetailResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref

// Reply of getBbpBillDetail: keeps the fetched bill in BillPaymentActivity and shows its amount for Submit
class GetBillDetailHandler(private val activity: BillPaymentActivity, private val requestString: String) : (RetrofitCallback<BbpsBillDetailResp>) -> Unit {
    override fun invoke(callback: RetrofitCallback<BbpsBillDetailResp>) {
        callback.onCompleted { _, _, _ ->
            ProgressDialogUtility.dismiss()
        }
        callback.on200Ok { _, response ->
            when (response.body()?.status) {
                "Success" -> {
                    val data = response.body()?.data
                    activity.data = data
                    // A reply without billDetails leaves these activity fields as "" rather than
                    // null.
                    activity.billNumber = data?.billDetails?.billNumber ?: ""
                    activity.customerName = data?.billDetails?.customerName ?: ""
                    activity.billDate = data?.billDetails?.billDate ?: ""
                    activity.billPeriod = data?.billDetails?.billPeriod ?: ""
                    activity.dueDate = data?.billDetails?.dueDate ?: ""
                    activity.mBinding.etAmount.setText(data?.billDetails?.billAmount ?: "")
                    // Each row of llBbpsDynamicField must contain an R.id.etField. The rows are
                    // disabled so the values that fetched this bill cannot change before Submit.
                    for (i in 0 until activity.mBinding.llBbpsDynamicField.childCount) {
                        activity.mBinding.llBbpsDynamicField.getChildAt(i).findViewById<EditText>(R.id.etField).isEnabled = false
                    }
                    activity.mBinding.tilAmount.visibility = View.VISIBLE
                    activity.mBinding.btnFetChBill.visibility = View.GONE
                    activity.mBinding.btnSubmit.visibility = View.VISIBLE
                }
                "Error" -> {
                    activity.enableFiledIfError()
                    AppAlert.show(activity.mBinding.root, response.body()?.message)
                }
                "LoginError" -> {
                    UserPref.userLogin = false
                    AppAlert.show(activity.mBinding.root, response.body()?.message)
                    // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the login
                    // screen cannot return here; finish() closes this screen as well.
                    activity.startActivity(Intent(activity, LoginActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    })
                    activity.finish()
                }
            }
        }
        callback.onFailureCallback { _, e ->
            activity.enableFiledIfError()
            errorMessage(activity.applicationContext!!, activity.mBinding.root, e, "getBbpBillDetail", requestString)
        }
    }
}

/*
 * Attaches reply paths to a RetrofitCallback for the operator list. Completion dismisses the
 * progress dialog, and a failure is reported under "getBbpOperator" with requestString. On a 200
 * reply, "Success" rebuilds the activity's spinner list and its name-to-item map, "Error" only
 * shows a snackbar, and "LoginError" clears the login flag and restarts at LoginActivity.
 */
package com.fenmenix.ui

import android.content.Intent
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.BbpsOperatorResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref

// Reply of getBbpOperator: fills the biller spinner of BillPaymentActivity
class GetOperatorHandler(private val activity: BillPaymentActivity, private val requestString: String) : (RetrofitCallback<BbpsOperatorResp>) -> Unit {
    override fun invoke(callback: RetrofitCallback<BbpsOperatorResp>) {
        callback.onCompleted { _, _, _ ->
            ProgressDialogUtility.dismiss()
        }
        callback.on200Ok { _, response ->
            when (response.body()?.status) {
                "Success" -> {
                    // Both collections are rebuilt from scratch with the "Select Operator" hint at
                    // index 0, so spinner index i is biller i-1: billers A and B give ["Select
                    // Operator", "A", "B"].
                    activity.operatorList.clear()
                    activity.operatorHashmap.clear()
                    activity.operatorList.add("Select Operator")
                    response.body()?.data?.operatorsItems?.forEach {
                        activity.operatorList.add(it.v_biller_name ?: "")
                        // Keyed by name: with two billers of the same name, the map keeps the
                        // later one while the list keeps both, and a null name is keyed as "".
                        activity.operatorHashmap[it.v_biller_name ?: ""] = it
                    }
                    activity.operatorSpinnerAdapter?.notifyDataSetChanged()
                }
                "Error" -> {
                    AppAlert.show(activity.mBinding.root, response.body()?.message)
                }
                "LoginError" -> {
                    UserPref.userLogin = false
                    AppAlert.show(activity.mBinding.root, response.body()?.message)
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
            errorMessage(activity.applicationContext!!, activity.mBinding.root, e, "getBbpOperator", requestString)
        }
    }
}

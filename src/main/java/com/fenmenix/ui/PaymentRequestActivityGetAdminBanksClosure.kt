/*
 * Loads the admin account list for PaymentRequestActivity by registering handlers on a
 * RetrofitCallback; invoke only wires them up, and they run when the call finishes. onCompleted
 * dismisses the shared progress dialog, on200Ok branches on the body's status string, and
 * onFailureCallback passes the throwable to errorMessage with the "getAdminBanks" tag and
 * requestString. On Success it writes straight into the activity's adminAccounts list and then has
 * the activity rebuild its adapter.
 */
package com.fenmenix.ui

import android.content.Intent
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.AdminAccount
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.intentFor

class PaymentRequestActivityGetAdminBanksClosure(internal val activity: PaymentRequestActivity, internal val requestString: String) :
    ((RetrofitCallback<CommonResponse<List<AdminAccount>>>) -> Unit) {
    override fun invoke(callback: RetrofitCallback<CommonResponse<List<AdminAccount>>>) {
        callback.apply {
            onCompleted { _, _, _ ->
                ProgressDialogUtility.dismiss()
            }
            on200Ok { _, response ->
                when (response?.body()?.status) {
                    "Success" -> {
                        // This fixed entry goes in ahead of the server's accounts, and it is the
                        // only entry added when data is null.
                        val account = AdminAccount("-1", "-1", "Deposited in Bank")
                        activity.adminAccounts.add(account)
                        response?.body()?.data?.forEach { activity.adminAccounts.add(it) }
                        activity.setAdminBankAdapter()
                    }

                    "LoginError" -> {
                        UserPref.userLogin = false
                        AppAlert.show(activity.mBinding.root, response?.body()?.message)

                        activity.startActivity(activity.intentFor<LoginActivity>().apply {
                            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        })
                        activity.finish()
                    }

                    "Error" -> {
                        AppAlert.show(activity.mBinding.root, response?.body()?.message)
                    }
                }
            }
            onFailureCallback { _, t ->
                errorMessage(activity.applicationContext!!, activity.mBinding.root, t!!, "getAdminBanks", requestString)
            }
        }
    }
}

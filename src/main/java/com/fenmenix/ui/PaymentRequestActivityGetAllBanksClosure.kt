/*
 * Loads the bank list for PaymentRequestActivity by registering three handlers on a
 * RetrofitCallback, which run when the call finishes. onCompleted dismisses the progress dialog.
 * On Success, on200Ok fills the activity's allBanks list; on Error it shows the server message; on
 * LoginError it clears the stored login flag and restarts LoginActivity. onFailureCallback reports
 * the throwable to errorMessage under the "getAllBanks" tag.
 */
package com.fenmenix.ui

import android.content.Intent
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.model.response.StateResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.intentFor

class PaymentRequestActivityGetAllBanksClosure(internal val activity: PaymentRequestActivity, internal val requestString: String) :
    ((RetrofitCallback<CommonResponse<List<StateResp>>>) -> Unit) {
    override fun invoke(callback: RetrofitCallback<CommonResponse<List<StateResp>>>) {
        callback.apply {
            onCompleted { _, _, _ ->
                ProgressDialogUtility.dismiss()
            }
            on200Ok { _, response ->
                when (response?.body()?.status) {
                    "Success" -> {
                        // The "Select Bank" entry with id "-1" is added before the server's banks,
                        // so it comes ahead of them when setAllBankAdapter builds the adapter.
                        activity.allBanks.add(StateResp("-1", "Select Bank"))
                        response?.body()?.data?.forEach { activity.allBanks.add(it) }
                        activity.setAllBankAdapter()
                    }

                    "LoginError" -> {
                        UserPref.userLogin = false
                        AppAlert.show(activity.mBinding.root, response?.body()?.message)

                        // The four flags start LoginActivity in a fresh task with the back stack
                        // cleared, and finish then closes this screen as well.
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
                errorMessage(activity.applicationContext!!, activity.mBinding.root, t!!, "getAllBanks", requestString)
            }
        }
    }
}

/*
 * Registers handlers on a Retrofit callback for submitting a customer complaint. It reacts to the
 * status string in the response body and sends network or conversion failures to errorMessage
 * together with the request that was sent. The completion handler is registered first, before the
 * success and failure branches.
 */
package com.fenmenix.ui

import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.MyToast
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop
import retrofit2.Call
import retrofit2.Response

class AddCustomerComplainCallback(private val activity: ComplainActivity, private val requestString: String) : (RetrofitCallback<CommonResponse<Any>>) -> Unit {
    override fun invoke(callback: RetrofitCallback<CommonResponse<Any>>) {
        callback.onCompleted(AddComplainDoneCallback)
        // Only these three status strings are handled; any other status, or a null body, does
        // nothing.
        callback.on200Ok { _: Call<CommonResponse<Any>>, response: Response<CommonResponse<Any>> ->
            when (response.body()?.status) {
                "Success" -> {
                    // A null message shows an empty toast, then the complaint screen closes.
                    MyToast.show(activity.mBinding.root, response.body()?.message ?: "")
                    activity.finish()
                }
                "Error" -> {
                    AppAlert.show(activity.mBinding.root, response.body()?.message)
                }
                "LoginError" -> {
                    // The user is marked as logged out before LoginActivity is opened as the root
                    // of a new, cleared task, so Back cannot return here.
                    UserPref.userLogin = false
                    AppAlert.show(activity.mBinding.root, response.body()?.message)
                    activity.startActivity(activity.intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask())
                    activity.finish()
                }
            }
        }
        // The tag and the request string are passed along so the failure can be reported with the
        // payload that caused it.
        callback.onFailureCallback { _: Call<CommonResponse<Any>>, t: Throwable ->
            errorMessage(activity.applicationContext, activity.mBinding.root, t, "addCustomerComplain", requestString)
        }
    }

}

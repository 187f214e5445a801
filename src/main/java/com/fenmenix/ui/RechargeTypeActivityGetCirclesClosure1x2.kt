/*
 * Handles the reply to a circle-list request for the recharge-type screen, branching on the body's
 * status string and acting on the parent's activity.
 */
package com.fenmenix.ui

import android.content.Intent

import com.google.gson.Gson
import com.fenmenix.model.response.Circle
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.pref.ListPref
import com.fenmenix.utils.pref.UserPref

import org.jetbrains.anko.intentFor

import retrofit2.Call
import retrofit2.Response

internal class RechargeTypeActivityGetCirclesClosure1x2(private val parent: RechargeTypeActivityGetCirclesClosure) :
        (Call<CommonResponse<List<Circle>>>?, Response<CommonResponse<List<Circle>>>?) -> Unit {

    override fun invoke(call: Call<CommonResponse<List<Circle>>>?, response: Response<CommonResponse<List<Circle>>>?) {

        // A null response, a null body or any other status matches no branch, so nothing happens.
        when (response?.body()?.status) {
            "Success" -> {
                // The list is saved as JSON text first, and only then does the operator load
                // start.
                ListPref.circleList = Gson().toJson(response?.body()?.data)
                parent.activity.getOperators()
            }
            "Error" -> AppAlert.show(parent.activity.mBinding.root, response?.body()?.message)

            "LoginError" -> {
                UserPref.userLogin = false
                AppAlert.show(parent.activity.mBinding.root, response?.body()?.message)
                // With NEW_TASK and CLEAR_TASK together, the existing task is cleared and the
                // login screen starts on its own; finish then closes this activity.
                parent.activity.startActivity(parent.activity.intentFor<LoginActivity>().apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                })
                parent.activity.finish()
            }
        }
    }
}

/*
 * Handles the Retrofit callbacks for loading electricity service providers into
 * ElectricityBillActivity. The progress dialog is dismissed on completion, whatever the outcome.
 * On "Success" the activity's shared serviceProviderList is rebuilt, a hint entry is placed first
 * and the spinner adapter is refreshed. "Error" shows the server message, "LoginError" also clears
 * the login flag and opens LoginActivity on a fresh task, and failures go to errorMessage with
 * requestString.
 */
package com.fenmenix.ui

import android.widget.LinearLayout
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.response.ElectricityOperatorResp
import com.fenmenix.model.response.ElectricityOperators
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop

internal class ElectricityBillActivityGetServiceProviderListClosure(val activity:ElectricityBillActivity,val requestString:String):(RetrofitCallback<ElectricityOperatorResp>)->Unit{
    override fun invoke(callback: RetrofitCallback<ElectricityOperatorResp>) {
        callback.onCompleted { _, _, _ ->
            ProgressDialogUtility.dismiss()
        }
        // A null body, or a status other than the three handled below, matches no branch, and
        // nothing is shown.
        callback.on200Ok { _, response ->
            when (response?.body()?.status) {
                "Success" -> {
                    // Clearing first keeps repeated loads from duplicating entries, and with null
                    // data the list ends up holding only the hint.
                    activity.serviceProviderList.clear()
                    response?.body()?.data?.forEach {
                        activity.serviceProviderList.add(it)
                    }
                    // Hint entry placed first in the spinner
                    val operators = ElectricityOperators().apply {
                        operatorId = "0"
                        operatorName = activity.getString(R.string.hint_service_provider)
                    }
                    // The hint is inserted at index 0 after the loop, so two returned providers
                    // give a three-item list with the hint first.
                    activity.serviceProviderList.add(0, operators)
                    // The adapter is set only after the list is complete, hint included.
                    activity.setServiceProviderAdapter()
                }
                "Error"->AppAlert.show(activity.findViewById<LinearLayout>(R.id.ll_electricityBillView),response?.body()?.message)
                "LoginError"->{
                    UserPref.userLogin= false
                    AppAlert.show(activity.findViewById<LinearLayout>(R.id.ll_electricityBillView),response?.body()?.message)
                    // These flags clear the existing task, so Back cannot return to this screen.
                    activity.startActivity(activity.intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask())
                    activity.finish()
                }
            }
        }
        // The failure is tagged with the name "getServiceProviderList" and the request string.
        callback.onFailureCallback { _, throwable ->
            errorMessage(activity.applicationContext!!, activity.findViewById<LinearLayout>(R.id.ll_electricityBillView), throwable!!, "getServiceProviderList",requestString)
        }
    }

}

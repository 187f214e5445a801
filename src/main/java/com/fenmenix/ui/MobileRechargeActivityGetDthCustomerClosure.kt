/*
 * Fills the DTH customer panel of MobileRechargeActivity from a customer lookup reply. Invoking it
 * registers three handlers on the RetrofitCallback: completion dismisses the progress dialog, a
 * 200 reply is branched on its status string, and a failure goes to errorMessage with the stored
 * requestString. Only "Success" makes llCustomerInfo visible, so on "Error", "LoginError" or an
 * unknown status the panel keeps its prior state.
 */
package com.fenmenix.ui

import android.content.Intent
import android.view.View
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.DthCustomerResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.intentFor

internal class MobileRechargeActivityGetDthCustomerClosure(private val activity: MobileRechargeActivity, private val requestString: String) : (RetrofitCallback<DthCustomerResp>) -> Unit {

  override fun invoke(callback: RetrofitCallback<DthCustomerResp>) {

    callback.onCompleted { _, _, _ ->
      ProgressDialogUtility.dismiss()
    }
    callback.on200Ok { _, response ->

      when (response?.body()?.status) {
        "Success" -> {
          // With a null body or data, each of the four fields below is null, and setting a null
          // text leaves the TextView empty.
          val data=response?.body()?.data
          activity.mBinding.tvCustomerName.text=data?.name
          activity.mBinding.tvPlanName.text=data?.plan
          activity.mBinding.tvPlanAmount.text=data?.planAmount
          activity.mBinding.tvCurrentBalance.text=data?.balance
          // delayed so the marquee of the plan name starts after layout
          activity.mBinding.tvPlanName.postDelayed({ activity.mBinding.tvPlanName.isSelected=true }, 2000)
          activity.mBinding.llCustomerInfo.visibility=View.VISIBLE
        }
        "Error" -> {
          AppAlert.show(activity.mBinding.root, response.body()?.message)
        }
        "LoginError" -> {
          // The flag is cleared before the login screen opens; NEW_TASK with CLEAR_TASK empties
          // the current task, so Back cannot return here, and finish also closes this activity.
          UserPref.userLogin = false
          AppAlert.show(activity.mBinding.root, response.body()?.message)
          activity.startActivity(activity.intentFor<LoginActivity>().apply {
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
      errorMessage(activity.applicationContext!!, activity.mBinding.root, e!!, "getCircles", requestString)
    }
  }
}

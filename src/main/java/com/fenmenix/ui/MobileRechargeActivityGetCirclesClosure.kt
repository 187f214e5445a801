/*
 * Handles the reply to a circle-list request for MobileRechargeActivity by registering completion,
 * 200 and failure handlers on the RetrofitCallback it is invoked with. A "Success" status rebuilds
 * circleList, sets the circle adapter and only then asks for operators. "Error" shows the server
 * message, "LoginError" logs the user out, and a null or unknown status does nothing.
 */
package com.fenmenix.ui

import android.content.Intent
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.Circle
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.intentFor

internal class MobileRechargeActivityGetCirclesClosure(private val activity: MobileRechargeActivity, private val requestString: String) : (RetrofitCallback<CommonResponse<List<Circle>>>) -> Unit {

  override fun invoke(callback: RetrofitCallback<CommonResponse<List<Circle>>>) {
    callback.onCompleted(MobileRechargeActivityGetCirclesClosure1x1)
    callback.on200Ok { _, response ->

      when (response?.body()?.status) {
        "Success" -> {
          // Clearing first stops a repeated reply from duplicating circles, and index 0 is always
          // the "Select Circle" placeholder with id "-1"; a null data list leaves only that one
          // entry.
          activity.circleList.clear()
          activity.circleList.add(Circle("-1","Select Circle",""))
          if(response != null){
            response.body()?.data?.forEach {
              activity.circleList.add(it)
            }
          }

          // The adapter is built only after the list is complete, and the operator request follows
          // it.
          activity.setCircleAdapter()
          activity.getOperators()
        }
        "Error" -> {
          AppAlert.show(activity.mBinding.root, response.body()?.message)
        }
        "LoginError" -> {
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

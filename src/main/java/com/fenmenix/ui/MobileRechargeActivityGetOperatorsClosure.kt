/*
 * Loads the operator lists of MobileRechargeActivity from one operator reply. Invoking it
 * registers handlers on the RetrofitCallback: completion dismisses the progress dialog, a
 * "Success" status refills five lists (mobile, DTH, postpaid, data card and landline) and then
 * calls initUI, and the other statuses and failures are handled as in the circle and DTH handlers.
 * Because initUI runs only after all five lists are filled, the UI it sets up can read any of
 * them.
 */
package com.fenmenix.ui

import android.content.Intent
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.Operator
import com.fenmenix.model.response.OperatorResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.intentFor

internal class MobileRechargeActivityGetOperatorsClosure(private val activity: MobileRechargeActivity, private val requestString: String) : (RetrofitCallback<OperatorResp>) -> Unit {

  override fun invoke(callback: RetrofitCallback<OperatorResp>) {

    callback.onCompleted { _, _, _ ->
      ProgressDialogUtility.dismiss()
    }
    callback.on200Ok { _, response ->

      when (response?.body()?.status) {
        "Success" -> {

          //Mobile
          val operator=Operator("","-1","","Select Operator","")
          // Each list is cleared and then gets the same placeholder instance, id "-1", at index 0,
          // so a change to that object shows in all five lists.
          activity.mobileList.clear()
          activity.mobileList.add(operator)
          response.body()?.data?.mobile?.forEach {
            // Null entries are skipped, so a mobile array of [A, null, B] yields [placeholder, A,
            // B]; a missing array leaves only the placeholder.
            it?.let { activity.mobileList.add(it) }
          }

          //DTH
          activity.dthList.clear()
          activity.dthList.add(operator)
          response.body()?.data?.dTH?.forEach {
            it?.let { activity.dthList.add(it) }
          }

          //Postpaid
          activity.postPaidList.clear()
          activity.postPaidList.add(operator)
          response.body()?.data?.pP?.forEach {
            it?.let { activity.postPaidList.add(it) }
          }

          //Datacard
          activity.dataCardList.clear()
          activity.dataCardList.add(operator)
          response.body()?.data?.dC?.forEach {
            it?.let { activity.dataCardList.add(it) }
          }

          //Landline
          activity.landLineList.clear()
          activity.landLineList.add(operator)
          response.body()?.data?.lL?.forEach {
            it?.let { activity.landLineList.add(it) }
          }

          // Runs only on success, so after an error the lists and UI keep whatever they held
          // before.
          activity.initUI()
        }
        "Error" -> {
          AppAlert.show(activity.mBinding.root, response.body()?.message)
        }
        "LoginError" -> {
          // Logs the user out locally, then opens LoginActivity in a cleared task and closes this
          // activity.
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
    // The "getOperators" tag and the request string go with the exception to errorMessage, which
    // reports the failure on the activity's root view.
    callback.onFailureCallback { _, e ->
      errorMessage(activity.applicationContext!!, activity.mBinding.root, e!!, "getOperators", requestString)
    }
  }
}

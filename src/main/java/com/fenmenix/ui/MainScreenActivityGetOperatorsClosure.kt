/*
 * Configures a Retrofit callback for the operator-list request by registering handlers that the
 * callback runs later. On completion the shared progress dialog is dismissed, and a 200 response
 * is routed by its body's status string. "Success" caches each operator category as JSON in
 * ListPref, and "Error" shows the server message. "LoginError" clears the login flag and restarts
 * at the login screen, and failures go to errorMessage tagged "getOperators" with the request
 * string.
 */
package com.fenmenix.ui

import android.content.Intent
import com.google.gson.Gson
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.OperatorResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.ListPref
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.intentFor

internal class MainScreenActivityGetOperatorsClosure (
		val activity: MainScreenActivity,
		val requestString: String
): (RetrofitCallback<OperatorResp>) -> Unit{

	override fun invoke(callback: RetrofitCallback<OperatorResp>) {


		callback.onCompleted { _, _, _ ->
			ProgressDialogUtility.dismiss()
		}
		callback.on200Ok { _, response ->

			when (response?.body()?.status) {
				"Success" -> {

					val gson = Gson()
					// Gson turns each category list into a string, so a missing list is stored as
					// the text "null".
					ListPref.mobileOperatorList = gson.toJson(response?.body()?.data?.mobile)
					ListPref.dthOperatorList = gson.toJson(response?.body()?.data?.dTH)
					ListPref.ppOperatorList = gson.toJson(response?.body()?.data?.pP)
					ListPref.dcOperatorList = gson.toJson(response?.body()?.data?.dC)
					ListPref.llOperatorList = gson.toJson(response?.body()?.data?.lL)
					ListPref.ebOperatorList = gson.toJson(response?.body()?.data?.eB)



				}

				"Error" -> {
					AppAlert.show(activity.mBinding.root, response?.body()?.message)
				}

				"LoginError" -> {
					// Session is no longer valid: log out and go back to the login screen
					UserPref.userLogin = false
					AppAlert.show(activity.mBinding.root, response?.body()?.message)

					activity.apply {

						// Together these four flags clear the existing task, so the login screen
						// starts as its only activity.
						startActivity(intentFor<LoginActivity>().apply {
							addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
							addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
							addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
							addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

						})


						finish()
					}

				}
			}
		}
		callback.onFailureCallback { _, throwable ->

			errorMessage(activity.applicationContext!!, activity.mBinding.root, throwable!!, "getOperators", requestString)
		}
	}
}

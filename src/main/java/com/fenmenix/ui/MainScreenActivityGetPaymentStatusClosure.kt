/*
 * Configures a Retrofit callback for the payment-status request, using the same status routing as
 * the operator-list handler. On completion the progress dialog is dismissed. On "Success" the
 * activity refreshes its balance and shows the server message in a payment-status dialog. "Error"
 * shows the message as an alert, "LoginError" logs out and returns to the login screen, and
 * failures go to errorMessage tagged "getPaymentStatus".
 */
package com.fenmenix.ui

import android.content.Intent
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.intentFor

internal class MainScreenActivityGetPaymentStatusClosure(
		val activity: MainScreenActivity,
		val requestString: String
): (RetrofitCallback<CommonResponse<Any>>) -> Unit{

	override fun invoke(callback: RetrofitCallback<CommonResponse<Any>>) {


		callback.onCompleted { _, _, _ ->
			ProgressDialogUtility.dismiss()
		}
		callback.on200Ok { _, response ->

			when (response?.body()?.status) {
				"Success" -> {

					activity.checkBalance()

					// If the body has no message, no dialog is shown, but the balance is still
					// refreshed.
					response?.body()?.message?.let {

						activity.showPaymentStatusDialog(it)
					}

				}

				"Error" -> {
					AppAlert.show(activity.mBinding.root, response?.body()?.message)
				}

				"LoginError" -> {
					// Session is no longer valid: log out and go back to the login screen
					UserPref.userLogin = false
					AppAlert.show(activity.mBinding.root, response?.body()?.message)

					activity.apply {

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

			errorMessage(activity.applicationContext!!, activity.mBinding.root, throwable!!, "getPaymentStatus", requestString)
		}
	}
}

/*
 * Handles the reply to the operator-list request by registering handlers on a Retrofit callback.
 * On "Success" it stores each operator category as a JSON string in ListPref. On "Error" it shows
 * the server message. On "LoginError" it clears the login flag and restarts at LoginActivity.
 * Network failures go to errorMessage with the tag "getOperators" and the request string. invoke
 * only registers the handlers; they run later, when the callback fires.
 */
package com.fenmenix.ui

import com.google.gson.Gson
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.OperatorResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.ListPref
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop

class RechargeTypeActivityGetOperatorsClosure(
    private val activity: RechargeTypeActivity,
    private val requestString: String
) : (RetrofitCallback<OperatorResp>) -> Unit {

    override fun invoke(callback: RetrofitCallback<OperatorResp>) = with(callback) {

        // Runs whatever the outcome, so the progress dialog is dismissed on success and on failure
        // alike.
        onCompleted { _, _, _ -> ProgressDialogUtility.dismiss() }

        // A null body or an unknown status falls to the empty else branch, which leaves the cached
        // lists untouched.
        on200Ok { _, resp ->

            when (resp?.body()?.status) {

                "Success" -> {

                    // Cache each operator list as JSON
                    val gson = Gson()

                    // Gson writes a null list as the string "null", so a missing category
                    // overwrites any older cache with that text.
                    ListPref.mobileOperatorList = gson.toJson(resp?.body()?.data?.mobile)

                    ListPref.dthOperatorList = gson.toJson(resp?.body()?.data?.dTH)

                    ListPref.ppOperatorList = gson.toJson(resp?.body()?.data?.pP)

                    ListPref.dcOperatorList = gson.toJson(resp?.body()?.data?.dC)

                    ListPref.llOperatorList = gson.toJson(resp?.body()?.data?.lL)

                    ListPref.ebOperatorList = gson.toJson(resp?.body()?.data?.eB)
                }

                "Error" -> AppAlert.show(activity.mBinding.root, resp?.body()?.message)

                "LoginError" -> {

                    // Cleared before navigating, so the app no longer treats the user as logged
                    // in.
                    UserPref.userLogin = false

                    AppAlert.show(activity.mBinding.root, resp?.body()?.message)

                    // With newTask plus clearTask, the existing task is cleared and LoginActivity
                    // becomes the only screen in it.
                    activity.startActivity(
                        activity.intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask()
                    )

                    activity.finish()
                }

                else -> {
                }
            }
        }

        // t is asserted non-null here and passed along with the tag and the request string.
        onFailureCallback { _, t ->

            errorMessage(
                activity.applicationContext!!,
                activity.mBinding.root,
                t!!,
                "getOperators",
                requestString
            )
        }
    }
}

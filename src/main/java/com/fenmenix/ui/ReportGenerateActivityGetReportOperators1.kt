/*
 * Fills the report screen's operator list from a Retrofit response and reacts to the server's
 * status string. On completion the progress dialog is dismissed. On a 200 the body's status picks
 * one of three branches: rebuilding activity.reportOperatorList and calling setOperatorAdapter,
 * showing an alert in ll_reportGenerateView, or logging the user out to LoginActivity. Transport
 * failures go to errorMessage along with the request string.
 */
package com.fenmenix.ui

import android.content.Intent
import android.widget.LinearLayout
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.response.Operator
import com.fenmenix.model.response.OperatorResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.ProgressDialogUtility
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.intentFor

class ReportGenerateActivityGetReportOperators1(private val activity: ReportGenerateActivity, private val requestString: String) :
    Function1<RetrofitCallback<OperatorResp>, Unit> {
    override fun invoke(callback: RetrofitCallback<OperatorResp>) {
        // Runs after both success and failure, so the dialog is closed whatever the outcome.
        callback.onCompleted { call, response, t ->
            ProgressDialogUtility.dismiss()
        }
        callback.on200Ok { call, response ->
            val resp = response?.body()
            // A null body or an unlisted status matches no branch, so nothing changes on screen.
            when (resp?.status) {
                "Success" -> {

                    // Clearing first keeps repeated responses from duplicating entries.
                    activity.reportOperatorList.clear()
                    // This placeholder at index 0 is the spinner hint, which the adapter greys out
                    // and disables.
                    activity.reportOperatorList.add(Operator("", "-1", "", "Select Operator", ""))
                    // The list holds one element at this point, so index 1 simply appends "All
                    // Operators" right after the hint.
                    activity.reportOperatorList.add(1, Operator("", "", "", "All Operators", ""))

                    // The five groups are appended in this fixed order (mobile, dTH, pP, dC, lL),
                    // and null entries are skipped, so positions after 1 follow the response
                    // order.
                    resp?.data?.mobile?.forEach { operator ->
                        operator?.let { opr ->
                            activity.reportOperatorList.add(opr)
                        }
                    }
                    resp?.data?.dTH?.forEach { operator ->
                        operator?.let { opr ->
                            activity.reportOperatorList.add(opr)
                        }
                    }
                    resp?.data?.pP?.forEach { operator ->
                        operator?.let { opr ->
                            activity.reportOperatorList.add(opr)
                        }
                    }
                    resp?.data?.dC?.forEach { operator ->
                        operator?.let { opr ->
                            activity.reportOperatorList.add(opr)
                        }
                    }
                    resp?.data?.lL?.forEach { operator ->
                        operator?.let { opr ->
                            activity.reportOperatorList.add(opr)
                        }
                    }

                    // Runs only after the list is complete, so the adapter sees every operator.
                    activity.setOperatorAdapter()
                }
                "Error" -> {
                    val rootView = activity.findViewById<LinearLayout>(R.id.ll_reportGenerateView)
                    AppAlert.show(rootView, resp?.message)
                }
                "LoginError" -> {
                    // Clearing the login flag before navigating keeps the app from treating the
                    // session as valid on return.
                    UserPref.userLogin = false
                    val rootView = activity.findViewById<LinearLayout>(R.id.ll_reportGenerateView)
                    AppAlert.show(rootView, resp?.message)
                    val intent = activity.intentFor<LoginActivity>()
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // Combined with CLEAR_TASK, this starts LoginActivity in a fresh task with the
                    // previous back stack removed.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
        }
        callback.onFailureCallback { call, t ->
            errorMessage(activity.applicationContext,
                activity.findViewById(R.id.ll_reportGenerateView),
                t ?: throw NullPointerException(),
                "getReportOperators", requestString
            )
        }
    }

}

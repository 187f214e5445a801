/*
 * Configures the callback for a complaint search request: it attaches a completion handler, a
 * handler for HTTP 200 responses and a failure handler. A 200 response is routed by its status
 * text. On success, the first complaint in the data fills the details view. An error shows an
 * alert. A login error clears the stored login and restarts at the login screen.
 */
package com.fenmenix.ui

import android.view.View
import com.livinglifetechway.k4kotlin.getColorCompat
import com.livinglifetechway.k4kotlin.orFalse
import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.R
import com.fenmenix.model.response.SearchComplainResp
import com.fenmenix.utils.AppAlert
import com.fenmenix.utils.errorMessage
import com.fenmenix.utils.pref.UserPref
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask
import org.jetbrains.anko.singleTop

/**
 * Holds the activity so the handlers can write to its binding, and keeps requestString so failures
 * can be reported with the request that caused them.
 */
internal class SearchCompainActivitySearchUserComplainClosure(private val activity : SearchCompainActivity,private val requestString: String) :
    Function1<RetrofitCallback<SearchComplainResp>, Unit> {

    override fun invoke(searchUserComplainCallback: RetrofitCallback<SearchComplainResp>) {

        searchUserComplainCallback.onCompleted(SearchCompainActivitySearchUserComplainClosure1x1)

        searchUserComplainCallback.on200Ok { _, response ->

            when (response.body()?.status) {
                "Success" -> {
                    when {
                        // A null body or null data makes this false through orFalse, so the
                        // details view is hidden rather than left showing an older result.
                        response.body()?.data?.isNotEmpty().orFalse() -> {

                            // Only the first complaint is shown, even when several come back.
                            response.body()?.data?.get(0)?.let {

                                activity.mBinding.viewComplainDetails.visibility=View.VISIBLE
                                activity.mBinding.tvComplainid.text="Complain Id : "+it.complaiNId
                                activity.mBinding.tvCdate.text="Comp. Date : "+it.complainDate
                                activity.mBinding.tvSdate.text="Solve Date : "+it.solvedDate
                                activity.mBinding.tvTno.text="Txn Id. : "+it.txnId
                                activity.mBinding.tvMessage.text="Message : "+it.message

                                // A null admin remark shows as "Remark : " with nothing after it.
                                activity.mBinding.tvRemark.text="Remark : "+(it.adminRemark?:"")
                                activity.mBinding.tvStatus.text="Status : "+it.status

                                // The match is exact, so any other status, such as a lowercase
                                // "solved", gets the primary color.
                                if(it.status=="Solved")
                                { activity.mBinding.tvStatus.setTextColor(activity.getColorCompat(R.color.green)) }
                                else { activity.mBinding.tvStatus.setTextColor(activity.getColorCompat(R.color.colorPrimary)) }


                            }

                        }
                        else -> {
                            activity.mBinding.viewComplainDetails.visibility=View.GONE
                        }
                    }

                }

                "Error" -> {
                    // Falls back to an empty alert text when the server gives no message.
                    AppAlert.show(activity.mBinding.root, response.body()?.message ?: "")
                }

                "LoginError" -> {
                    UserPref.userLogin = false
                    // Clearing the task together with the new-task flag removes the whole back
                    // stack, so Back cannot return to screens that need a login.
                    activity.startActivity(activity.intentFor<LoginActivity>().singleTop().clearTop().newTask().clearTask())
                    activity.finish()
                }
            }

        }


        // Both the context and the error are force-unwrapped, and the "searchUserComplain" label
        // plus the request text go to the shared error reporter.
        searchUserComplainCallback.onFailureCallback { _, error ->

            errorMessage(activity.applicationContext!!, activity.mBinding.root, error!!, "searchUserComplain", requestString)
        }

    }
}

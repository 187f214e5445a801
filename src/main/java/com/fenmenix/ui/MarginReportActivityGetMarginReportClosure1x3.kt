/*
 * Passes a failed margin report call to errorMessage, together with the screen's root view, the
 * method name "getMarginReport" and the request string kept by the callback.
 */
package com.fenmenix.ui

import com.fenmenix.model.response.MarginReportResp
import com.fenmenix.utils.errorMessage
import kotlinx.android.synthetic.main.activity_margin_report.*
import retrofit2.Call

internal class MarginReportActivityGetMarginReportClosure1x3(private val closure: MarginReportActivityGetMarginReportClosure) : (Call<MarginReportResp>, Throwable?) -> Unit {
    override fun invoke(call: Call<MarginReportResp>, throwable: Throwable?) {
        errorMessage(closure.activity.applicationContext!!, closure.activity.ll_marginReportView, throwable!!, "getMarginReport", closure.requestString)
    }
}

/*
 * Acts as a function that is applied to a Retrofit callback for a margin report response and
 * registers its handlers there, keeping the activity and request string for them.
 */
package com.fenmenix.ui

import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.MarginReportResp

internal class MarginReportActivityGetMarginReportClosure(val activity: MarginReportActivity,
                                                          val requestString: String) : (RetrofitCallback<MarginReportResp>) -> Unit {

    // Wires the completion, success and failure handlers for the margin report request
    override fun invoke(callback: RetrofitCallback<MarginReportResp>) {
        callback.onCompleted(MarginReportActivityGetMarginReportClosure1x1)
        // The success and failure handlers receive this object, so they can reach activity and
        // requestString; the completion handler is shared and gets neither.
        callback.on200Ok(MarginReportActivityGetMarginReportClosure1x2(this))
        callback.onFailureCallback(MarginReportActivityGetMarginReportClosure1x3(this))
    }
}

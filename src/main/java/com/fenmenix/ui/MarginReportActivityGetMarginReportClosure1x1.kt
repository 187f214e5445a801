/*
 * Dismisses the progress dialog shown before the margin report request, whatever response or
 * throwable is passed in.
 */
package com.fenmenix.ui

import com.fenmenix.model.response.MarginReportResp
import com.fenmenix.utils.ProgressDialogUtility
import retrofit2.Call
import retrofit2.Response

internal object MarginReportActivityGetMarginReportClosure1x1 : (Call<MarginReportResp>, Response<MarginReportResp>?, Throwable?) -> Unit {
    override fun invoke(call: Call<MarginReportResp>, response: Response<MarginReportResp>?, throwable: Throwable?) {
        ProgressDialogUtility.dismiss()
    }
}

/*
 * When invoked with a FilterResp call's outcome, hides the shared progress dialog. The call,
 * response and throwable are all ignored, so success and failure end the same way.
 */
package com.fenmenix.ui

import com.fenmenix.model.response.FilterResp
import com.fenmenix.utils.ProgressDialogUtility

import retrofit2.Call
import retrofit2.Response

internal object FilterActivityGetFiltersDataClosure1x1 : (Call<FilterResp>?, Response<FilterResp>?, Throwable?) -> Unit {
    override fun invoke(call: Call<FilterResp>?, response: Response<FilterResp>?, throwable: Throwable?) {
        ProgressDialogUtility.dismiss()
    }
}

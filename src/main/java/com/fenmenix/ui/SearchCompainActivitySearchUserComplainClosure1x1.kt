/*
 * All three arguments are ignored, so the dialog closes on success and failure alike; unlike the
 * filters closure, the call parameter is not nullable.
 */
package com.fenmenix.ui

import com.fenmenix.model.response.SearchComplainResp
import com.fenmenix.utils.ProgressDialogUtility
import retrofit2.Call
import retrofit2.Response

// Ends the progress dialog once searchUserComplain completes
internal object SearchCompainActivitySearchUserComplainClosure1x1 :
    (Call<SearchComplainResp>, Response<SearchComplainResp>?, Throwable?) -> Unit {
    override fun invoke(call: Call<SearchComplainResp>, response: Response<SearchComplainResp>?, e: Throwable?) {
        ProgressDialogUtility.dismiss()
    }
}

/*
 * Forwards a failed make-payment call's throwable to errorMessage, along with the activity's
 * context and root view.
 */
package com.fenmenix.ui

import com.fenmenix.model.response.BbpsMakePaymentResp
import com.fenmenix.utils.errorMessage
import retrofit2.Call

class MakePaymentFailureHandler (private val outer: BillPayFetchBillActivityMakePaymentClosure) : ((Call<BbpsMakePaymentResp>?, Throwable?) -> Unit) {
    override operator fun invoke(call: Call<BbpsMakePaymentResp>?, e: Throwable?) {
        // Also passes the fixed tag "getCircles" and the request string.
        errorMessage(outer.activity.applicationContext!!, outer.activity.mBinding.root, e!!, "getCircles", outer.requestString)
    }

}

/*
 * Registers completion, 200-OK and failure handlers on a make-payment Retrofit callback when
 * invoked as a function.
 */
package com.fenmenix.ui

import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.BbpsMakePaymentResp

class BillPayFetchBillActivityMakePaymentClosure(val activity: BillPayFetchBillActivity, val requestString: String) : ((RetrofitCallback<BbpsMakePaymentResp>) -> Unit) {

     override operator fun invoke(callback: RetrofitCallback<BbpsMakePaymentResp>) {
        callback.onCompleted(BillPayFetchBillActivityMakePaymentClosure1x1)
        // Both of these handlers receive this closure so they can reach the activity and
        // requestString.
        callback.on200Ok(BillPayFetchBillActivityMakePaymentClosure1x2(this))
        callback.onFailureCallback(MakePaymentFailureHandler(this))
    }
}

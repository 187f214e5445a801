/*
 * Stateless callback for a make-payment call that ignores the call, response and error and just
 * calls ProgressDialogUtility.dismiss().
 */
package com.fenmenix.ui

import com.fenmenix.model.response.BbpsMakePaymentResp
import com.fenmenix.utils.ProgressDialogUtility
import retrofit2.Call
import retrofit2.Response

internal object BillPayFetchBillActivityMakePaymentClosure1x1 :
    (Call<BbpsMakePaymentResp>, Response<BbpsMakePaymentResp>?, Throwable?) -> Unit {
    override fun invoke(call: Call<BbpsMakePaymentResp>, response: Response<BbpsMakePaymentResp>?, e: Throwable?) {
        ProgressDialogUtility.dismiss()
    }
}

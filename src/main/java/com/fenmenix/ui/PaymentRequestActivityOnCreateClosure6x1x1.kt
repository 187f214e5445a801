/*
 * A stateless handler with RetrofitCallback's onCompleted shape (call, response, throwable). It
 * ignores all three arguments and only dismisses the shared progress dialog, whatever they hold.
 */
package com.fenmenix.ui

import com.fenmenix.model.response.CommonResponse
import com.fenmenix.model.response.StateResp
import com.fenmenix.utils.ProgressDialogUtility
import retrofit2.Call
import retrofit2.Response

object PaymentRequestActivityOnCreateClosure6x1x1 : (Call<CommonResponse<List<StateResp>>>, Response<CommonResponse<List<StateResp>>>?, Throwable?) -> Unit {
    override fun invoke(
        call: Call<CommonResponse<List<StateResp>>>,
        response: Response<CommonResponse<List<StateResp>>>?,
        t: Throwable?
    ) {
        ProgressDialogUtility.dismiss()
    }

}

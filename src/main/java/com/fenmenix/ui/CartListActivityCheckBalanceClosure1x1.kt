package com.fenmenix.ui

import com.fenmenix.model.response.CommonResponse
import com.fenmenix.utils.ProgressDialogUtility

import retrofit2.Call
import retrofit2.Response

/**
 * To dismiss the loading dialog for the api where no need to handle the response data
 */
internal object CartListActivityCheckBalanceClosure1x1 :
    (Call<CommonResponse<Any>>?, Response<CommonResponse<Any>>?, Throwable?) -> Unit {

    override fun invoke(call: Call<CommonResponse<Any>>?, response: Response<CommonResponse<Any>>?, e: Throwable?) {
        ProgressDialogUtility.dismiss()
    }
}

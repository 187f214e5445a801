/*
 * Serves as a reusable completion handler for the circles request: it ignores the call, response
 * and error and only dismisses the progress dialog, so the result never changes what it does.
 */
package com.fenmenix.ui

import com.fenmenix.model.response.Circle
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.utils.ProgressDialogUtility
import retrofit2.Call
import retrofit2.Response

object MobileRechargeActivityGetCirclesClosure1x1 : ((Call<CommonResponse<List<Circle>>>?, Response<CommonResponse<List<Circle>>>?, Throwable?) -> Unit) {

    override operator fun invoke(
        call: Call<CommonResponse<List<Circle>>>?,
        response: Response<CommonResponse<List<Circle>>>?,
        e: Throwable?
    ) {
        ProgressDialogUtility.dismiss()
    }
}

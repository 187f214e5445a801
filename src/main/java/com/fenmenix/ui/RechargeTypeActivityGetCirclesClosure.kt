/*
 * Wires a Retrofit callback for the circles request by attaching a completion handler, a 200 OK
 * handler and a failure handler that reports the error against the activity's root view.
 */
package com.fenmenix.ui

import com.livinglifetechway.k4kotlin_retrofit.RetrofitCallback
import com.fenmenix.model.response.Circle
import com.fenmenix.model.response.CommonResponse
import com.fenmenix.utils.errorMessage

class RechargeTypeActivityGetCirclesClosure(
    val activity: RechargeTypeActivity,
    private val requestString: String
) : (RetrofitCallback<CommonResponse<List<Circle>>>) -> Unit {

    override fun invoke(callback: RetrofitCallback<CommonResponse<List<Circle>>>) = with(callback) {

        onCompleted(RechargeTypeActivityGetCirclesClosure1x1)

        // The 200 OK handler receives this closure, which gives it access to activity.
        on200Ok(RechargeTypeActivityGetCirclesClosure1x2(this@RechargeTypeActivityGetCirclesClosure))

        // Failures are reported under the "getCircles" label together with the request string.
        onFailureCallback { _, t ->

            errorMessage(
                activity.applicationContext!!,
                activity.mBinding.root,
                t!!,
                "getCircles",
                requestString
            )
        }
    }
}

/*
 * A stateless completion handler for the slider image request that only dismisses the shared
 * progress dialog and ignores the call, response and error.
 */
package com.fenmenix.ui

import com.fenmenix.model.response.ImageSliderResp
import com.fenmenix.utils.ProgressDialogUtility
import retrofit2.Call
import retrofit2.Response

internal object MainScreenActivityGetSliderImageListClosure1x1: (Call<ImageSliderResp>?, Response<ImageSliderResp>?, Throwable?) -> Unit{

	override fun invoke(call: Call<ImageSliderResp>?, response: Response<ImageSliderResp>?, throwable: Throwable?) {
		ProgressDialogUtility.dismiss()
	}
}

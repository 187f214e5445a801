/*
 * Holds one stateless completion handler that closes the progress dialog.
 */
package com.fenmenix.ui

import com.fenmenix.model.response.LoginResp
import com.fenmenix.utils.ProgressDialogUtility
import retrofit2.Call
import retrofit2.Response

internal object LoginCallbackDismiss : (
    @ParameterName("call") Call<LoginResp>,
    @ParameterName("response") Response<LoginResp>?,
    @ParameterName("error") Throwable?
) -> Unit {
    /**
     * It ignores all three arguments, so it behaves the same whether a response, an error or
     * neither is present.
     */
    override fun invoke(
        call: Call<LoginResp>,
        response: Response<LoginResp>?,
        error: Throwable?
    ) {
        ProgressDialogUtility.dismiss()
    }
}

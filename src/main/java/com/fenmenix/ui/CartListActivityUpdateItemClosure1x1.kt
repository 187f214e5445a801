package com.fenmenix.ui

import com.fenmenix.model.response.CartResp
import retrofit2.Call
import retrofit2.Response

internal object CartListActivityUpdateItemClosure1x1 : (Call<CartResp>?, Response<CartResp>?, Throwable?) -> Unit {
    override fun invoke(call: Call<CartResp>?, response: Response<CartResp>?, throwable: Throwable?) {
        // Nothing to do once the update call completes
    }
}

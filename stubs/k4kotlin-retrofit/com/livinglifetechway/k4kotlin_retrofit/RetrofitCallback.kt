// Stand-in for k4kotlin-retrofit (com.livinglifetechway.k4kotlin_retrofit): a retrofit2.Callback whose handlers are
// set by a DSL (onCompleted { }, on200Ok { }, ...) or assigned as properties.
// On a response: onCompleted(call, response, null) first (it only ends the progress dialog, so a handler that starts
// the next request keeps its own), then onResponseCallback, then on200Ok for HTTP 200 or on404NotFound for 404.
// On a failure: onCompleted(call, null, t), then onFailureCallback(call, t).
package com.livinglifetechway.k4kotlin_retrofit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetrofitCallback<T>(init: RetrofitCallback<T>.() -> Unit) : Callback<T> {

    var onCompleted: ((Call<T>, Response<T>?, Throwable?) -> Unit)? = null
    var onResponseCallback: ((Call<T>, Response<T>) -> Unit)? = null
    var on200Ok: ((Call<T>, Response<T>) -> Unit)? = null
    var on404NotFound: ((Call<T>, Response<T>) -> Unit)? = null
    var onFailureCallback: ((Call<T>, Throwable) -> Unit)? = null

    init {
        init()
    }

    fun onCompleted(handler: (Call<T>, Response<T>?, Throwable?) -> Unit) {
        onCompleted = handler
    }

    fun onResponseCallback(handler: (Call<T>, Response<T>) -> Unit) {
        onResponseCallback = handler
    }

    fun on200Ok(handler: (Call<T>, Response<T>) -> Unit) {
        on200Ok = handler
    }

    fun on404NotFound(handler: (Call<T>, Response<T>) -> Unit) {
        on404NotFound = handler
    }

    fun onFailureCallback(handler: (Call<T>, Throwable) -> Unit) {
        onFailureCallback = handler
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        onCompleted?.invoke(call, response, null)
        onResponseCallback?.invoke(call, response)
        when (response.code()) {
            200 -> on200Ok?.invoke(call, response)
            404 -> on404NotFound?.invoke(call, response)
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onCompleted?.invoke(call, null, t)
        onFailureCallback?.invoke(call, t)
    }
}

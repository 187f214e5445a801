/*
 * Builds a Retrofit client against the receipt base URL taken from string resources and stores the
 * resulting ApiInterface in service. initializeService must run before service is first read, or
 * the lateinit property throws on access.
 */
package com.fenmenix.network

import android.app.Application

import com.google.gson.GsonBuilder
import com.fenmenix.R

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClientForRechargeReceipt {

    fun initializeService(mContext: Application) {
        // Lenient Gson also accepts loosely formed JSON, such as unquoted names or single-quoted
        // strings.
        val gson = GsonBuilder()
            .setLenient()
            .create()

        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(mContext.getString(R.string.receipt_base_url))
            .addConverterFactory(GsonConverterFactory.create(gson))
        val okHttpClient = OkHttpClient.Builder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            // OkHttp reports a failed connection to the caller instead of retrying it.
            retryOnConnectionFailure(false)
        }

        retrofitBuilder.client(okHttpClient.build())
        val retrofit : Retrofit = retrofitBuilder.build()
        // Each later call to initializeService replaces service with a new instance.
        service = retrofit.create(ApiInterface::class.java)
    }
    lateinit var service : ApiInterface
}

/*
 * Generic envelope of status, message and a data payload of type T.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

/**
 * Because of type erasure, Gson fills data as T only when given the full parameterized type, for
 * example through a TypeToken.
 */
data class CommonResponse<T>(
    @SerializedName("status")
    val status: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: T?
)

/*
 * Wraps a category list reply: a status and message beside a data object holding the categories.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class BbpsCategoryResp(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
) {
    data class Data(
        @SerializedName("categories")
        val categories: ArrayList<BbpsCcategoryItem>?
    )
}

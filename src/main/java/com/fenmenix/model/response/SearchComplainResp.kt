/*
 * Maps a complaint-search reply from JSON through Gson: a message, an optional status, and a
 * nullable list whose entries may themselves be null.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class SearchComplainResp(
    @SerializedName("data")
    val `data`: List<Message?>?,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String?
) {
    /**
     * One complaint entry with every field nullable; adminRemark is typed Any? so any JSON value
     * type is accepted.
     */
    data class Message(
        @SerializedName("Admin_Remark")
        val adminRemark: Any?,
        @SerializedName("Complai_nId")
        val complaiNId: String?,
        @SerializedName("Complain_Date")
        val complainDate: String?,
        @SerializedName("Message")
        val message: String?,
        @SerializedName("Solved_Date")
        val solvedDate: String?,
        @SerializedName("Status")
        val status: String?,
        @SerializedName("txnId")
        val txnId: String?
    )
}

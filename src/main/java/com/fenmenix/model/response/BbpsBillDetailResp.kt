/*
 * Models a BBPS bill detail reply as a nullable status, message and payload.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BbpsBillDetailResp(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: String?
) {
    /**
     * Implements Serializable, so Java serialization also needs each non-null nested item to be
     * serializable.
     */
    data class Data(
        @SerializedName("billerResponse") val billerResponseItem: BbpsBillResponseItem?,
        @SerializedName("additionalInfo") val additionalInfo: AdditionalInfo?,
        @SerializedName("billDetails") val billDetails: BbpsBillDetailsItem?,
        @SerializedName("requestId") val requestId: String
    ) : Serializable
}

/*
 * Request body naming a number, operatorId and circleId along with userId, type, version and
 * appToken. All seven properties are nullable Strings that default to null.
 */
package com.fenmenix.model.request

import com.google.gson.annotations.SerializedName

data class RechargePlanReq(
    @SerializedName("appToken") var appToken: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("circleId") var circleId: String? = null,
    @SerializedName("number") var number: String? = null,
    @SerializedName("operatorId") var operatorId: String? = null
)

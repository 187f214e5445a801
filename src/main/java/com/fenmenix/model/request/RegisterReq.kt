/*
 * Request body with firmName, personName, email, mobile, city, stateId and password, and no
 * userId. The city is sent as free text, while the state is sent as an id.
 */
package com.fenmenix.model.request

import com.google.gson.annotations.SerializedName

data class RegisterReq(
    @SerializedName("type") var type: String? = null,
    @SerializedName("version") var version: String? = null,
    @SerializedName("appToken") var appToken: String? = null,
    @SerializedName("firmName") var firmName: String? = null,
    @SerializedName("personName") var personName: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("mobile") var mobile: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("stateId") var stateId: String? = null,
    @SerializedName("password") var password: String? = null
)

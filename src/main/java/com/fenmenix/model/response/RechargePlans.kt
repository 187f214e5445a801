/*
 * Models one recharge plan parsed from JSON; Gson binds each field to the key of the same name.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is a nullable string, so a key missing from the JSON leaves that field null.
 */
data class RechargePlans(
    @SerializedName("rs")
    val rs: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("validity")
    val validity: String?,
    @SerializedName("last_update")
    val last_update: String?,
    @SerializedName("type")
    val type: String?

) : Serializable

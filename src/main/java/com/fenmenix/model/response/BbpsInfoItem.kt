/*
 * Holds one name-value pair of information, read by Gson from the infoName and infoValue keys.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbpsInfoItem(
    @SerializedName("infoName")
    val infoName: String?,
    @SerializedName("infoValue")
    val infoValue: String?
) : Serializable

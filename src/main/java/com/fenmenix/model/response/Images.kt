/*
 * One image entry with nullable type and path strings read from JSON.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class Images(
    @SerializedName("type")
    val type: String?,
    @SerializedName("path")
    val path: String?
)

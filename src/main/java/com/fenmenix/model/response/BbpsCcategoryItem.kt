/*
 * Gson maps a JSON object's id and name keys onto nullable strings.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class BbpsCcategoryItem(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)

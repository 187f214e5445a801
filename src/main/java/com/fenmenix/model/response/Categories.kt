/*
 * Holds one category parsed from JSON by Gson; selected is the only mutable field and defaults to
 * false.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Categories(
    @SerializedName("categoryId")
    val categoryId: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("selected")
    var selected:Boolean=false
):Serializable

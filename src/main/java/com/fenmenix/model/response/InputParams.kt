/*
 * Input rules held as nullable string arrays, with the lengths and the optional flag also kept as
 * text.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

/**
 * Because the properties are arrays, the generated equals and hashCode compare array references,
 * not contents.
 */
data class InputParams(
    @SerializedName("Name")
    val Name: Array<String>?,
    @SerializedName("dataType")
    val dataType: Array<String>?,
    @SerializedName("isOptional")
    val isOptional: Array<String>?,
    @SerializedName("minLength")
    val minLength: Array<String>?,
    @SerializedName("maxLength")
    val maxLength: Array<String>?,
    @SerializedName("regEx")
    val regEx: Array<String>?
)

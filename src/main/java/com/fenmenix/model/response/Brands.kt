/*
 * A brand entry made of an id and a name, plus a selection flag.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * selected defaults to false and is the only var, so it can be changed after parsing. Being
 * Serializable, instances can be written with Java serialization.
 */
data class Brands(
    @SerializedName("brandId")
    val brandId: String?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("selected")
    var selected:Boolean=false
):Serializable

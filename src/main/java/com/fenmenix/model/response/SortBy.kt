/*
 * One sort option with a mutable selected flag; empty defaults allow a no-argument build, and it
 * is Java Serializable.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SortBy(

    @SerializedName("sortById")
    var sortById: String="",

    @SerializedName("sortBy")
    var sortBy: String="",

    @SerializedName("selected")
    var selected: Boolean=false

) : Serializable

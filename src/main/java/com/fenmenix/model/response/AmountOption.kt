/*
 * Holds the list Gson reads from the JSON "option" field; the list may be null, so callers must
 * check before iterating.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

import java.util.ArrayList

data class AmountOption(
    @SerializedName("option")
    val optionItems: ArrayList<AmountOptionItem>?
) : Serializable

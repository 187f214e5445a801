/*
 * Holds a state's Id and Name as Gson reads them from JSON.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class StateResp(
    @SerializedName("Id")
    var id: String = "",
    @SerializedName("Name")
    var name: String = ""
)

/*
 * Gson-mapped account record whose number, id and name may each be null.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class AdminAccount(

    @SerializedName("AC_No") val aCNo: String?,
    @SerializedName("Id") val id: String?,
    @SerializedName("Name") val name: String?
)

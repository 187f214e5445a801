package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class BbpsInfoItem(
    @SerializedName("infoName")
    val infoName: String?,
    @SerializedName("infoValue")
    val infoValue: String?
)

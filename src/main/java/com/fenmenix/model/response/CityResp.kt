/*
 * City list response whose message key carries the City entries rather than text.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName

data class CityResp(
    @SerializedName("message")
    val message: List<City>?,
    @SerializedName("status")
    val status: String?
) {
    /**
     * Reads capitalized Id and Name keys.
     */
    data class City(
        @SerializedName("Id")
        val id: String?,
        @SerializedName("Name")
        val name: String?
    )
}

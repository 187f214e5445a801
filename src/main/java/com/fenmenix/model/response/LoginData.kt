/*
 * Holds the user and token fields of a login reply, which Gson fills by matching the JSON keys
 * named in @SerializedName.
 */
package com.fenmenix.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field is a nullable String, so a key absent from the JSON stays null, and flag-like values
 * such as changePassword stay text; Serializable allows Java serialization of the whole object.
 */
data class LoginData(

    @SerializedName("androidToken")
    val androidToken: String?,
    @SerializedName("changePassword")
    val changePassword: String?,
    @SerializedName("circleId")
    val circleId: String?,
    @SerializedName("desktopToken")
    val desktopToken: String?,
    @SerializedName("javaToken")
    val javaToken: String?,
    @SerializedName("personName")
    val personName: String?,
    @SerializedName("refreshDetails")
    val refreshDetails: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("userType")
    val userType: String?,
    @SerializedName("version")
    val version: String?,
    @SerializedName("extraData")
    val extraData: String?,
    @SerializedName("tempToken")
    val tempToken: String?,
    @SerializedName("originalUserId")
    val originalUserId: String?,
    @SerializedName("showAddMoney")
    val showAddMoney: String?
): Serializable

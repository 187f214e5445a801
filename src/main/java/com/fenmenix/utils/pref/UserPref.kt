/*
 * Kotpref properties backed by SharedPreferences; loginUser and registerUser are stored as Gson
 * JSON and read back null until first set.
 */
package com.fenmenix.utils.pref

import com.chibatching.kotpref.KotprefModel
import com.fenmenix.model.response.LoginData

object UserPref : KotprefModel() {
    var userLogin by booleanPref()
    var lastLoginTime by longPref()
    var loginUser by gsonNullablePref<LoginData>()
    var registerUser by gsonNullablePref<LoginData>()
    var userToken by nullableStringPref()
    var tempToken by nullableStringPref()
    var username by nullableStringPref()
    var password by nullableStringPref()
    var rememberLogin by booleanPref()
}

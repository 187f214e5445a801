/*
 * Keeps each list as one string preference through Kotpref, so callers must turn a list into text
 * before storing it and parse it back after reading.
 */
package com.fenmenix.utils.pref

import com.chibatching.kotpref.KotprefModel

object ListPref : KotprefModel() {

    var circleList by stringPref()
    var mobileOperatorList by stringPref()
    var dthOperatorList by stringPref()
    var dcOperatorList by stringPref()
    var llOperatorList by stringPref()
    var ppOperatorList by stringPref()
    var ebOperatorList by stringPref()
    var childUserList by stringPref()
}

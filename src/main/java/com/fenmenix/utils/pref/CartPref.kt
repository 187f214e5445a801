/*
 * Keeps the cart item count as an int preference through Kotpref, defaulting to 0.
 */
package com.fenmenix.utils.pref

import com.chibatching.kotpref.KotprefModel

object CartPref : KotprefModel() {
    var cartCount by intPref(0)
}

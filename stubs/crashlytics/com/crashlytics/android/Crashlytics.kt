// Stand-in for Crashlytics (com.crashlytics.android), plain stand-in: there is no crash-reporting service here, so
// the keys it is given are dropped.
package com.crashlytics.android

import io.fabric.sdk.android.Kit

class Crashlytics : Kit() {
    companion object {
        @JvmStatic
        fun setString(key: String, value: String) {
        }
    }
}

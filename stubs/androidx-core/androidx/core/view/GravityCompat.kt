// Stand-in for AndroidX Core's GravityCompat (androidx.core): only what the app calls.
package androidx.core.view

import android.view.Gravity

object GravityCompat {
    const val START = Gravity.START
}

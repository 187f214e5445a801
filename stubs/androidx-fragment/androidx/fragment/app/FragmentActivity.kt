// Stand-in for AndroidX Fragment's FragmentActivity (androidx.fragment): only what the app calls.
package androidx.fragment.app

import android.app.Activity

// An Activity that hands out the FragmentManager its dialog fragments are shown with.
open class FragmentActivity : Activity() {

    val supportFragmentManager: FragmentManager by lazy { FragmentManager(this) }
}

// Stand-in for AndroidX AppCompat's AppCompatActivity (androidx.appcompat): only what the app calls.
package androidx.appcompat.app

import androidx.fragment.app.FragmentActivity

// A framework Activity (through FragmentActivity, for supportFragmentManager).
open class AppCompatActivity : FragmentActivity()

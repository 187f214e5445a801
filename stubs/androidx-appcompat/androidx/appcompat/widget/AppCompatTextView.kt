// Stand-in for AndroidX AppCompat's AppCompatTextView (androidx.appcompat): only what the app calls.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet

// A framework TextView.
open class AppCompatTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.TextView(context, attrs)

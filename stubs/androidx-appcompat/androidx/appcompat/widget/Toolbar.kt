// Stand-in for AndroidX AppCompat's Toolbar (androidx.appcompat): only what the app calls.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet

// The framework Toolbar.
open class Toolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.Toolbar(context, attrs)

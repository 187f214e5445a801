// Stand-in for AndroidX AppCompat's AppCompatButton (androidx.appcompat): only what the app calls.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet

// A framework Button.
open class AppCompatButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.Button(context, attrs)

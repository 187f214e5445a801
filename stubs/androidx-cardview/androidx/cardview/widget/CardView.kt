// Stand-in for AndroidX CardView (androidx.cardview): only what the app calls.
package androidx.cardview.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

// A framework FrameLayout (no rounded corners or shadow).
open class CardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

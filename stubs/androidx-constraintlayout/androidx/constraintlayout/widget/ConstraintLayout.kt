// Stand-in for AndroidX ConstraintLayout (androidx.constraintlayout): only what the app calls.
package androidx.constraintlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

// A framework FrameLayout: no constraints are solved; children are placed by android:layout_gravity and margins.
open class ConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

// Stand-in for AndroidX AppCompat's AppCompatImageView (androidx.appcompat): only what the app calls.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet

// A framework ImageView.
open class AppCompatImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.ImageView(context, attrs)

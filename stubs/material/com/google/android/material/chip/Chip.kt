// Stand-in for Material's Chip (com.google.android.material.chip): only what the app calls.
package com.google.android.material.chip

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox

// A framework CheckBox (a checkable label).
open class Chip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CheckBox(context, attrs)

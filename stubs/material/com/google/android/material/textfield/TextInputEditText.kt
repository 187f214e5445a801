// Stand-in for Material's TextInputEditText (com.google.android.material.textfield): only what the app calls.
package com.google.android.material.textfield

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

// A framework EditText.
open class TextInputEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs)

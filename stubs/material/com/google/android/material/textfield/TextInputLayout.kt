// Stand-in for Material's TextInputLayout (com.google.android.material.textfield): only what the app calls; errors are really shown.
package com.google.android.material.textfield

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

// A vertical LinearLayout around an EditText. Its hint (android:hint, or the EditText's own) is shown in the
// EditText; a non-empty error turns the error on and shows it in red below the field; isErrorEnabled = false
// clears it.
open class TextInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var errorText: CharSequence? = null
    private var errorView: TextView? = null

    var hint: CharSequence? = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint)).let {
        val h = it.getText(0)
        it.recycle()
        h
    }
        set(value) {
            field = value
            editText?.hint = value
        }

    val editText: EditText? get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is EditText } as EditText?

    var isErrorEnabled: Boolean = false
        set(value) {
            field = value
            if (!value) errorText = null
            showError()
        }

    var error: CharSequence?
        get() = if (isErrorEnabled) errorText else null
        set(value) {
            errorText = value
            if (!value.isNullOrEmpty() && !isErrorEnabled) isErrorEnabled = true
            showError()
        }

    init {
        orientation = VERTICAL
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is EditText) {
            // Unlike Material, which moves the hint into its floating label, this stub writes it
            // into the EditText itself.
            if (hint == null) hint = child.hint else child.hint = hint
        }
    }

    private fun showError() {
        val text = error
        if (text.isNullOrEmpty()) {
            errorView?.visibility = GONE
            return
        }
        val view = errorView ?: TextView(context).also {
            it.setTextColor(Color.RED)
            errorView = it
            addView(it)
        }
        view.text = text
        view.visibility = VISIBLE
    }
}

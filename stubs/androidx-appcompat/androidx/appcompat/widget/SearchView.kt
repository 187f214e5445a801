// Stand-in for AndroidX AppCompat's SearchView (androidx.appcompat): only what the app calls; a real query field.
package androidx.appcompat.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout

// A query field and a close button. Typing reports onQueryTextChange, the keyboard's search action (or
// setQuery(q, true)) a non-empty onQueryTextSubmit; close clears the query, or reports onClose when it is empty.
open class SearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnQueryTextListener {
        fun onQueryTextSubmit(query: String?): Boolean

        fun onQueryTextChange(newText: String): Boolean
    }

    interface OnCloseListener {
        fun onClose(): Boolean
    }

    private var queryListener: OnQueryTextListener? = null
    private var closeListener: OnCloseListener? = null
    private val queryText = EditText(context)
    private val closeButton = ImageButton(context)

    init {
        orientation = HORIZONTAL
        queryText.isSingleLine = true
        queryText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.queryHint)).let {
            queryText.hint = it.getText(0)
            it.recycle()
        }
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        addView(queryText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(closeButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        queryText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                queryListener?.onQueryTextChange(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        queryText.setOnEditorActionListener { _, _, _ ->
            submit()
            true
        }
        closeButton.setOnClickListener {
            // With an empty query, the real SearchView calls onClose only when iconified by
            // default, and collapses unless onClose returns true; this stub calls onClose
            // regardless and never collapses.
            if (queryText.text.isEmpty()) closeListener?.onClose() else queryText.setText("")
        }
    }

    fun setOnQueryTextListener(listener: OnQueryTextListener?) {
        queryListener = listener
    }

    fun setOnCloseListener(listener: OnCloseListener?) {
        closeListener = listener
    }

    fun setQuery(query: CharSequence?, submit: Boolean) {
        queryText.setText(query)
        queryText.setSelection(queryText.length())
        if (submit) submit()
    }

    private fun submit() {
        val query = queryText.text.toString()
        // The listener's result is ignored here, whereas the real SearchView starts its own search
        // when onQueryTextSubmit returns false.
        if (query.trim().isNotEmpty()) queryListener?.onQueryTextSubmit(query)
    }
}

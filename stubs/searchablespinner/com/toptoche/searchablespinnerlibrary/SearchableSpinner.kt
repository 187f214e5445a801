// Stand-in for SearchableSpinner (com.toptoche.searchablespinnerlibrary): a plain android.widget.Spinner (no
// search box); setTitle sets the prompt its choice dialog shows.
package com.toptoche.searchablespinnerlibrary

import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner

class SearchableSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Spinner(context, attrs) {
    fun setTitle(title: String) {
        prompt = title
    }
}

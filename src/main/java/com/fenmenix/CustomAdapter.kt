package com.fenmenix

import android.content.Context
import android.widget.ArrayAdapter
import androidx.annotation.LayoutRes

// Spinner of plain texts
class CustomAdapter(context: Context, @LayoutRes layout: Int, items: List<String>) :
    ArrayAdapter<String>(context, layout, items)

// Stand-in for AndroidX RecyclerView's GridLayoutManager (androidx.recyclerview): only what the app calls.
package androidx.recyclerview.widget

import android.content.Context

// Rows laid out spanCount to a line, each in an equal column; RecyclerView does the laying out.
open class GridLayoutManager(context: Context, spanCount: Int) : LinearLayoutManager(context) {

    var spanCount: Int = spanCount
        set(value) {
            field = value
            recyclerView?.requestLayout()
        }
}

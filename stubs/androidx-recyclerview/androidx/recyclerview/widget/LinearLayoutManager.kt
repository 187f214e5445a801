// Stand-in for AndroidX RecyclerView's LinearLayoutManager (androidx.recyclerview): only what the app calls.
package androidx.recyclerview.widget

import android.content.Context

// Rows one after another, down (VERTICAL) or across (HORIZONTAL); RecyclerView does the laying out.
open class LinearLayoutManager @JvmOverloads constructor(context: Context, orientation: Int = VERTICAL, reverseLayout: Boolean = false) :
    RecyclerView.LayoutManager() {

    var orientation: Int = orientation
        set(value) {
            field = value
            recyclerView?.requestLayout()
        }

    fun findFirstVisibleItemPosition(): Int = recyclerView?.visibleRows()?.takeUnless { it.isEmpty() }?.first ?: RecyclerView.NO_POSITION

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }
}

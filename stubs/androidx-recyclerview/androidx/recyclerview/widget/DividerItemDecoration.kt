// Stand-in for AndroidX RecyclerView's DividerItemDecoration (androidx.recyclerview): only what the app calls.
package androidx.recyclerview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

// The theme's list divider drawn after every row (below it in a VERTICAL list, to its right in a HORIZONTAL one).
class DividerItemDecoration(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).let {
        val d = it.getDrawable(0)
        it.recycle()
        d
    }

    private fun size() = max(0, (if (orientation == VERTICAL) divider?.intrinsicHeight else divider?.intrinsicWidth) ?: 0)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == VERTICAL) outRect.set(0, 0, 0, size()) else outRect.set(0, 0, size(), 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val lp = child.layoutParams as ViewGroup.MarginLayoutParams
            if (orientation == VERTICAL) {
                // The child's translation and the list's clipToPadding are ignored here, unlike
                // the library, which uses both to place and clip each divider.
                val top = child.bottom + lp.bottomMargin
                d.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + size())
            } else {
                val left = child.right + lp.rightMargin
                d.setBounds(left, parent.paddingTop, left + size(), parent.height - parent.paddingBottom)
            }
            d.draw(c)
        }
    }

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }
}

/*
 * Leaves gaps in getItemOffsets and paints the divider into them in onDraw; a null divider leaves
 * the gaps blank.
 */
package com.fenmenix.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Divider lines between the cells of a grid with the given number of columns
class GridDividerDecoration(context: Context, private val divider: Drawable?, private val columns: Int) :
    RecyclerView.ItemDecoration() {

    /**
     * Density is truncated to whole pixels with a minimum of 1: density 2.75 gives 2 px, and
     * density 0.75 gives 1.
     */
    private val size = (context.resources.displayMetrics.density).toInt().coerceAtLeast(1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 3 columns, positions 2, 5 and 8 get no right gap, and every cell gets a bottom gap;
        // columns must not be 0.
        outRect.set(0, 0, if ((position + 1) % columns == 0) 0 else size, size)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            divider.setBounds(child.left, child.bottom, child.right + size, child.bottom + size)
            divider.draw(c)
            divider.setBounds(child.right, child.top, child.right + size, child.bottom)
            divider.draw(c)
        }
    }
}

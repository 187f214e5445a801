// Stand-in for AndroidX RecyclerView (androidx.recyclerview): only what the app calls; rows are really created and bound.
package androidx.recyclerview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

// Every row the adapter gives is a child view (created with onCreateViewHolder, bound with onBindViewHolder,
// re-bound on each notifyDataSetChanged), laid out in a list or in spanCount columns as the layout manager says (a vertical
// list when none is set); the rows scroll within the view's own height.
open class RecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    var adapter: Adapter<*>? = null
        set(value) {
            field?.recyclerViews?.remove(this)
            removeAllViews()
            holders.clear()
            field = value
            value?.recyclerViews?.add(this)
            update()
        }

    var layoutManager: LayoutManager? = null
        set(value) {
            field = value
            value?.recyclerView = this
            requestLayout()
        }

    private val holders = ArrayList<ViewHolder>()
    private val insets = ArrayList<Rect>()
    private val decorations = ArrayList<ItemDecoration>()
    private val scrollListeners = ArrayList<OnScrollListener>()
    private val state = State()
    private var updating = false
    private var contentSize = 0
    private var cell = 0
    private var shown: IntRange = IntRange.EMPTY
    private var lastTouch = 0f
    private var dragging = false

    fun addItemDecoration(decor: ItemDecoration) {
        decorations.add(decor)
        requestLayout()
        invalidate()
    }

    fun addOnScrollListener(listener: OnScrollListener) {
        scrollListeners.add(listener)
    }

    fun getChildAdapterPosition(child: View): Int = holders.indexOfFirst { it.itemView === child }

    // Creates the missing rows, re-binds every row to its position, drops the rows past the adapter's count.
    internal fun update() {
        if (updating) {
            post { update() }
            return
        }
        updating = true
        try {
            // Binds every row before notifyDataSetChanged returns, unlike the library, which only
            // marks the data as changed and binds rows in its next layout pass.
            val a = adapter
            val count = a?.getItemCount() ?: 0
            for (i in 0 until count) {
                val type = a!!.getItemViewType(i)
                var holder = holders.getOrNull(i)
                if (holder == null || holder.viewType != type) {
                    val created = a.onCreateViewHolder(this, type)
                    created.viewType = type
                    if (holder != null) {
                        holder.position = NO_POSITION
                        removeViewAt(i)
                        holders[i] = created
                    } else {
                        holders.add(created)
                    }
                    addView(created.itemView, i)
                    holder = created
                }
                holder.position = i
                a.bind(holder, i)
            }
            while (holders.size > count) {
                holders.removeAt(holders.size - 1).position = NO_POSITION
                removeViewAt(holders.size)
            }
        } finally {
            updating = false
        }
        requestLayout()
        invalidate()
    }

    private fun vertical() = (layoutManager as? LinearLayoutManager)?.orientation != LinearLayoutManager.HORIZONTAL

    /**
     * Every row takes one span, because there is no span size lookup, so a row cannot cover
     * several columns as it can in the library's GridLayoutManager.
     */
    private fun spans() = max(1, (layoutManager as? GridLayoutManager)?.spanCount ?: 1)

    private fun viewport() = if (vertical()) height else width

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val vertical = vertical()
        val spans = spans()
        val crossSpec = if (vertical) widthSpec else heightSpec
        val crossPad = if (vertical) paddingLeft + paddingRight else paddingTop + paddingBottom
        val bounded = MeasureSpec.getMode(crossSpec) != MeasureSpec.UNSPECIFIED
        cell = if (bounded) max(0, MeasureSpec.getSize(crossSpec) - crossPad) / spans else 0
        val cellSpec = MeasureSpec.makeMeasureSpec(cell, if (bounded) MeasureSpec.EXACTLY else MeasureSpec.UNSPECIFIED)
        val freeSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        insets.clear()
        var widest = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as MarginLayoutParams
            val r = Rect()
            val t = Rect()
            for (d in decorations) {
                t.setEmpty()
                d.getItemOffsets(t, child, this, state)
                r.left += t.left; r.top += t.top; r.right += t.right; r.bottom += t.bottom
            }
            insets.add(r)
            val h = r.left + r.right + lp.leftMargin + lp.rightMargin
            val v = r.top + r.bottom + lp.topMargin + lp.bottomMargin
            if (vertical) child.measure(getChildMeasureSpec(cellSpec, h, lp.width), getChildMeasureSpec(freeSpec, v, lp.height))
            else child.measure(getChildMeasureSpec(freeSpec, h, lp.width), getChildMeasureSpec(cellSpec, v, lp.height))
            widest = max(widest, if (vertical) child.measuredWidth + h else child.measuredHeight + v)
        }
        if (!bounded) cell = widest
        contentSize = if (vertical) paddingTop + paddingBottom else paddingLeft + paddingRight
        var i = 0
        while (i < childCount) {
            contentSize += lineSize(i, spans, vertical)
            i += spans
        }
        val cross = cell * spans + crossPad
        if (vertical) setMeasuredDimension(resolveSize(cross, widthSpec), resolveSize(contentSize, heightSpec))
        else setMeasuredDimension(resolveSize(contentSize, widthSpec), resolveSize(cross, heightSpec))
    }

    private fun lineSize(first: Int, spans: Int, vertical: Boolean): Int {
        var size = 0
        for (j in first until min(first + spans, childCount)) {
            val child = getChildAt(j)
            val lp = child.layoutParams as MarginLayoutParams
            val r = insets[j]
            size = max(size, if (vertical) child.measuredHeight + r.top + r.bottom + lp.topMargin + lp.bottomMargin
            else child.measuredWidth + r.left + r.right + lp.leftMargin + lp.rightMargin)
        }
        return size
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val vertical = vertical()
        val spans = spans()
        // Rows always start at the top or left edge, because the reverseLayout argument of
        // LinearLayoutManager is not used here.
        var main = if (vertical) paddingTop else paddingLeft
        var i = 0
        while (i < childCount && i < insets.size) {
            for (j in i until min(i + spans, childCount)) {
                val child = getChildAt(j)
                val lp = child.layoutParams as MarginLayoutParams
                val inset = insets[j]
                val cross = (if (vertical) paddingLeft else paddingTop) + (j - i) * cell
                val x = (if (vertical) cross else main) + inset.left + lp.leftMargin
                val y = (if (vertical) main else cross) + inset.top + lp.topMargin
                child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            }
            main += lineSize(i, spans, vertical)
            i += spans
        }
        scrollTo(scrollX, scrollY)
        val now = visibleRows()
        if (now != shown) {
            shown = now
            dispatchScrolled(0, 0)
        }
    }

    // The rows whose laid-out bounds meet the visible part of the list.
    internal fun visibleRows(): IntRange {
        val vertical = vertical()
        val start = if (vertical) scrollY else scrollX
        val end = start + viewport()
        var first = -1
        var last = -1
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val a = if (vertical) child.top else child.left
            val b = if (vertical) child.bottom else child.right
            if (b > start && a < end) {
                if (first < 0) first = i
                last = i
            }
        }
        return if (first < 0) IntRange.EMPTY else first..last
    }

    override fun scrollTo(x: Int, y: Int) {
        // Moves the view's own scroll offset, clamped to 0..contentSize minus the viewport, unlike
        // the library, which ignores scrollTo and logs that absolute scrolling is not supported.
        val limit = max(0, contentSize - viewport())
        if (vertical()) super.scrollTo(0, y.coerceIn(0, limit)) else super.scrollTo(x.coerceIn(0, limit), 0)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        shown = visibleRows()
        dispatchScrolled(l - oldl, t - oldt)
    }

    private fun dispatchScrolled(dx: Int, dy: Int) {
        for (listener in ArrayList(scrollListeners)) listener.onScrolled(this, dx, dy)
    }

    override fun computeVerticalScrollRange() = if (vertical()) contentSize else super.computeVerticalScrollRange()

    override fun computeHorizontalScrollRange() = if (vertical()) super.computeHorizontalScrollRange() else contentSize

    // A drag along the list scrolls it.
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val p = if (vertical()) e.y else e.x
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> { lastTouch = p; dragging = false }
            MotionEvent.ACTION_MOVE -> if (abs(p - lastTouch) > ViewConfiguration.get(context).scaledTouchSlop) {
                dragging = true
                lastTouch = p
            }
        }
        return dragging
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val p = if (vertical()) e.y else e.x
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastTouch = p
            MotionEvent.ACTION_MOVE -> {
                val d = (lastTouch - p).toInt()
                if (vertical()) scrollBy(0, d) else scrollBy(d, 0)
                lastTouch = p
            }
            // Lifting the finger stops the list at once, with no fling, unlike the library, which
            // keeps scrolling at the release velocity.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Decorations draw under the rows, as in the library's onDraw, but no onDrawOver pass
        // follows the rows here.
        for (d in decorations) d.onDraw(canvas, this, state)
        super.dispatchDraw(canvas)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams): LayoutParams = if (p is MarginLayoutParams) MarginLayoutParams(p) else MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?) = p is MarginLayoutParams

    abstract class Adapter<VH : ViewHolder> {
        internal val recyclerViews = ArrayList<RecyclerView>()

        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

        abstract fun onBindViewHolder(holder: VH, position: Int)

        abstract fun getItemCount(): Int

        open fun getItemViewType(position: Int): Int = 0

        fun notifyDataSetChanged() {
            for (rv in ArrayList(recyclerViews)) rv.update()
        }

        @Suppress("UNCHECKED_CAST")
        internal fun bind(holder: ViewHolder, position: Int) = onBindViewHolder(holder as VH, position)
    }

    abstract class ViewHolder(val itemView: View) {
        internal var position = NO_POSITION
        internal var viewType = 0

        val adapterPosition: Int get() = position
    }

    abstract class LayoutManager {
        internal var recyclerView: RecyclerView? = null

        // The rows now on screen, as the real one keeps only those attached.
        val childCount: Int get() = recyclerView?.visibleRows()?.count() ?: 0

        val itemCount: Int get() = recyclerView?.adapter?.getItemCount() ?: 0
    }

    abstract class ItemDecoration {
        open fun onDraw(c: Canvas, parent: RecyclerView, state: State) {}

        open fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            outRect.set(0, 0, 0, 0)
        }
    }

    abstract class OnScrollListener {
        open fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
    }

    class State

    companion object {
        const val NO_POSITION = -1
    }
}

// Stand-in for AndroidX DrawerLayout (androidx.drawerlayout): only what the app calls; drawers really open and close.
package androidx.drawerlayout.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

// A FrameLayout whose children with android:layout_gravity start/end (left/right) are drawers: hidden until
// opened, drawn over the content when open; a touch outside an open drawer closes it.
open class DrawerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface DrawerListener {
        fun onDrawerSlide(drawerView: View, slideOffset: Float)

        fun onDrawerOpened(drawerView: View)

        fun onDrawerClosed(drawerView: View)

        fun onDrawerStateChanged(newState: Int)
    }

    private val listeners = ArrayList<DrawerListener>()

    fun addDrawerListener(listener: DrawerListener) {
        listeners.add(listener)
    }

    fun isDrawerOpen(gravity: Int): Boolean = findDrawer(gravity)?.visibility == VISIBLE

    fun openDrawer(gravity: Int) {
        val drawer = findDrawer(gravity) ?: throw IllegalArgumentException("No drawer view found with gravity $gravity")
        if (drawer.visibility == VISIBLE) return
        // Opens at once, with only onDrawerOpened reported, unlike the library, which slides the
        // drawer in and also calls onDrawerSlide and onDrawerStateChanged.
        drawer.visibility = VISIBLE
        for (l in ArrayList(listeners)) l.onDrawerOpened(drawer)
    }

    fun closeDrawer(gravity: Int) {
        val drawer = findDrawer(gravity) ?: throw IllegalArgumentException("No drawer view found with gravity $gravity")
        if (drawer.visibility != VISIBLE) return
        drawer.visibility = INVISIBLE
        for (l in ArrayList(listeners)) l.onDrawerClosed(drawer)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (edgeOf(child) != 0) child.visibility = INVISIBLE
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val edge = edgeOf(child)
                val hit = Rect()
                child.getHitRect(hit)
                // Closes on the finger going down and keeps the rest of the gesture, unlike the
                // library, which closes only when a tap outside the drawer is lifted.
                if (edge != 0 && child.visibility == VISIBLE && !hit.contains(ev.x.toInt(), ev.y.toInt())) {
                    closeDrawer(edge)
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    private fun edge(gravity: Int) = Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK

    // Gravity.LEFT or Gravity.RIGHT for a drawer, 0 for content.
    private fun edgeOf(child: View): Int {
        val gravity = (child.layoutParams as? LayoutParams)?.gravity ?: return 0
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) return 0
        return edge(gravity).takeIf { it == Gravity.LEFT || it == Gravity.RIGHT } ?: 0
    }

    private fun findDrawer(gravity: Int): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { edgeOf(it) != 0 && edgeOf(it) == edge(gravity) }
}

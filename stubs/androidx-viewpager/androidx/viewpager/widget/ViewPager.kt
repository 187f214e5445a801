// Stand-in for AndroidX ViewPager (androidx.viewpager): only what the app calls; the current page is really instantiated.
package androidx.viewpager.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.abs

// Shows one page at a time: the current one, made by the adapter's instantiateItem (the page before it is
// destroyed). setCurrentItem or a sideways fling changes the page and reports onPageSelected.
open class ViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnPageChangeListener {
        fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

        fun onPageSelected(position: Int)

        fun onPageScrollStateChanged(state: Int)
    }

    private val listeners = ArrayList<OnPageChangeListener>()
    private var current = 0
    private var page: Any? = null

    var adapter: PagerAdapter? = null
        set(value) {
            removePage()
            field = value
            showPage(0)
        }

    var currentItem: Int
        get() = current
        set(value) = setCurrentItem(value, false)

    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        val count = adapter?.getCount() ?: 0
        if (count <= 0) return
        val target = item.coerceIn(0, count - 1)
        if (target == current && page != null) return
        showPage(target)
        for (l in ArrayList(listeners)) l.onPageSelected(target)
    }

    fun addOnPageChangeListener(listener: OnPageChangeListener) {
        listeners.add(listener)
    }

    private fun removePage() {
        page?.let { adapter?.destroyItem(this, current, it) }
        page = null
    }

    private fun showPage(item: Int) {
        removePage()
        current = item
        val a = adapter ?: return
        if (item < a.getCount()) page = a.instantiateItem(this, item)
    }

    private val swipe = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (abs(velocityX) <= abs(velocityY)) return false
            setCurrentItem(current + if (velocityX < 0) 1 else -1, true)
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean = swipe.onTouchEvent(event)
}

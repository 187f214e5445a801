// Stand-in for AndroidX SwipeRefreshLayout (androidx.swiperefreshlayout): only what the app calls; a real pull to refresh.
package androidx.swiperefreshlayout.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ProgressBar

// A FrameLayout around the content: pulling down (while the content is at its top) by 64dp and letting go
// starts a refresh (isRefreshing = true, onRefresh()); a spinner shows while isRefreshing.
open class SwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun interface OnRefreshListener {
        fun onRefresh()
    }

    private var listener: OnRefreshListener? = null
    private val spinner = ProgressBar(context)
    private var startY = 0f
    private var pulling = false

    var isRefreshing: Boolean = false
        set(value) {
            field = value
            spinner.visibility = if (value) VISIBLE else GONE
            if (value) spinner.bringToFront()
        }

    init {
        spinner.visibility = GONE
        addView(spinner, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
    }

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        this.listener = listener
    }

    fun setColorSchemeResources(vararg colorResIds: Int) {
        // Only the first color is used, unlike AndroidX, which cycles the spinner through every
        // given color.
        if (colorResIds.isNotEmpty()) spinner.indeterminateTintList = ColorStateList.valueOf(context.getColor(colorResIds[0]))
    }

    private fun contentAtTop() = (0 until childCount).map { getChildAt(it) }.none { it !== spinner && it.canScrollVertically(-1) }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startY = ev.y
                pulling = false
            }
            MotionEvent.ACTION_MOVE -> if (!isRefreshing && contentAtTop() &&
                ev.y - startY > ViewConfiguration.get(context).scaledTouchSlop) pulling = true
        }
        return pulling
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startY = event.y
            MotionEvent.ACTION_UP -> {
                // Nothing moves during the pull, unlike AndroidX, whose spinner follows the
                // finger; here the spinner appears only when the finger lifts more than 64dp below
                // where it went down.
                if (!isRefreshing && event.y - startY > 64 * resources.displayMetrics.density) {
                    isRefreshing = true
                    listener?.onRefresh()
                }
                pulling = false
            }
            MotionEvent.ACTION_CANCEL -> pulling = false
        }
        return true
    }
}

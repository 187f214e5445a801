// Stand-in for Anko (org.jetbrains.anko): the small view DSL the app builds alert contents with
// (verticalLayout, textView, lparams, dip, padding, textColor, matchParent, wrapContent) and Context.windowManager.
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun View.dip(value: Int): Int = context.dip(value)

/**
 * Reading this gives paddingLeft in this stub, while Anko's getter throws because padding has no
 * getter there.
 */
var View.padding: Int
    get() = paddingLeft
    set(value) = setPadding(value, value, value, value)

/**
 * Reading this gives currentTextColor here, while Anko's getter throws in the same way.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

open class _LinearLayout(ctx: Context) : LinearLayout(ctx) {
    fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent, init: LinearLayout.LayoutParams.() -> Unit = {}): T {
        layoutParams = LinearLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

fun ViewManager.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout =
    addTo(this, _LinearLayout(contextOf(this)).apply { orientation = LinearLayout.VERTICAL; init() })

fun ViewManager.textView(text: CharSequence?, init: TextView.() -> Unit): TextView =
    addTo(this, TextView(contextOf(this)).apply { this.text = text; init() })

private fun contextOf(manager: ViewManager): Context = when (manager) {
    is ViewGroup -> manager.context
    is AnkoContext<*> -> manager.ctx
    else -> throw IllegalArgumentException("$manager is not a ViewGroup or AnkoContext")
}

private fun <T : View> addTo(manager: ViewManager, view: T): T {
    if (manager is ViewGroup) manager.addView(view) else manager.addView(view, null)
    return view
}

// Stand-in for Material's NavigationView (com.google.android.material.navigation): only what the app calls; the menu is really shown.
package com.google.android.material.navigation

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ScrollView
import android.widget.TextView

// A scrolling column: the header layout (app:headerLayout) on top, then a row per visible item of the menu
// (app:menu; a sub-menu's title, then its items). A row has the item's id; clicking it reports
// onNavigationItemSelected(item), and the item is checked when that returns true.
// app:headerLayout and app:menu are read by attribute name: res/values must declare
// <attr name="headerLayout" format="reference" /> and <attr name="menu" format="reference" />.
open class NavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnNavigationItemSelectedListener {
        fun onNavigationItemSelected(item: MenuItem): Boolean
    }

    private val menu: Menu = PopupMenu(context, this).menu
    private val headers = ArrayList<View>()
    private val column = LinearLayout(context)
    private var listener: OnNavigationItemSelectedListener? = null

    init {
        column.orientation = LinearLayout.VERTICAL
        addView(ScrollView(context).apply { addView(column) }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        if (background == null) setBackgroundColor(Color.WHITE)
        isClickable = true
        val header = resourceAttr(attrs, "headerLayout")
        if (header != 0) {
            val view = LayoutInflater.from(context).inflate(header, column, false)
            headers.add(view)
            column.addView(view)
        }
        val menuRes = resourceAttr(attrs, "menu")
        if (menuRes != 0) {
            MenuInflater(context).inflate(menuRes, menu)
            addRows(menu)
        }
    }

    fun getHeaderView(index: Int): View = headers[index]

    fun setNavigationItemSelectedListener(listener: OnNavigationItemSelectedListener?) {
        this.listener = listener
    }

    private fun resourceAttr(attrs: AttributeSet?, name: String): Int {
        if (attrs == null) return 0
        for (i in 0 until attrs.attributeCount) {
            if (attrs.getAttributeName(i) == name) return attrs.getAttributeResourceValue(i, 0)
        }
        return 0
    }

    private fun addRows(menu: Menu) {
        val pad = (16 * resources.displayMetrics.density).toInt()
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (!item.isVisible) continue
            val row = TextView(context)
            row.text = item.title
            row.gravity = Gravity.CENTER_VERTICAL
            row.compoundDrawablePadding = pad
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, null, null, null)
            row.setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4)
            column.addView(row)
            val sub = item.subMenu
            if (sub != null) {
                addRows(sub)
            } else {
                row.id = item.itemId
                row.setOnClickListener {
                    if (listener?.onNavigationItemSelected(item) == true && item.isCheckable) item.isChecked = true
                }
            }
        }
    }
}

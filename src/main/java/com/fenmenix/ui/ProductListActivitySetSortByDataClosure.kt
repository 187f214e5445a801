/*
 * Provides a single shared listener instance for popup dismissal events.
 */
package com.fenmenix.ui

import android.widget.PopupWindow

object ProductListActivitySetSortByDataClosure : PopupWindow.OnDismissListener {

    /**
     * Empty body, so dismissing the popup triggers no further action.
     */
    override fun onDismiss() {
    }
}

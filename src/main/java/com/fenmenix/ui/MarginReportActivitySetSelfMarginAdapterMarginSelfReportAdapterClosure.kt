/*
 * Item click listener for the self margin report adapter; its onItemClick ignores every click,
 * whatever the view or position.
 */
package com.fenmenix.ui

import android.view.View

import com.fenmenix.utils.adapter.MarginSelfReportAdapter

class MarginReportActivitySetSelfMarginAdapterMarginSelfReportAdapterClosure : MarginSelfReportAdapter.OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
    }
}

/*
 * Item click listener for the child margin report adapter; its onItemClick ignores every click,
 * whatever the view or position.
 */
package com.fenmenix.ui

import android.view.View

import com.fenmenix.utils.adapter.MarginChildReportAdapter

class MarginReportActivitySetChildMarginAdapterMarginChildReportAdapterClosure : MarginChildReportAdapter.OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
    }
}

/*
 * Calls loadMoreItems from onScrolled once the last rows come into view, unless a load is running
 * or the last page is known. Subclasses supply the three hooks; the layout manager passed in is
 * the one whose counts are read.
 */
package com.fenmenix.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Asks for the next page when the list is scrolled to its last rows
abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    abstract fun loadMoreItems()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // With 10 rows visible from position 40 of 50 items, 10 + 40 >= 50, so the next page is
        // asked for. The first visible position is -1 when no row is laid out, and the last
        // condition keeps an empty list from asking.
        if (!isLoading() && !isLastPage() && visibleItemCount + firstVisibleItemPosition >= totalItemCount
            && firstVisibleItemPosition >= 0) {
            loadMoreItems()
        }
    }
}

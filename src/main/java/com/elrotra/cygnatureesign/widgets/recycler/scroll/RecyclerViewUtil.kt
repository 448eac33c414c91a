/*
 * Hides the differences between RecyclerView layout managers behind one type tag. The type is
 * worked out once from the manager, then passed with it to scale a load-more threshold or to find
 * the last visible position.
 */
package com.elrotra.cygnatureesign.widgets.recycler.scroll

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

object RecyclerViewUtil {

    /**
     * GridLayoutManager extends LinearLayoutManager, so it must be tested first or grids would
     * come out as LINEAR.
     */
    fun computeLayoutManagerType(layoutManager: RecyclerView.LayoutManager): LayoutManagerType = when (layoutManager) {
        is GridLayoutManager -> LayoutManagerType.GRID
        is LinearLayoutManager -> LayoutManagerType.LINEAR
        is StaggeredGridLayoutManager -> LayoutManagerType.STAGGERED_GRID
        else -> LayoutManagerType.DEFAULT
    }

    /** The threshold counted in rows, times the number of items in a row. */
    fun computeVisibleThreshold(layoutManager: RecyclerView.LayoutManager, type: LayoutManagerType, threshold: Int): Int = when (type) {
        // Example: a threshold of 2 rows on a 3-span grid gives 6 items.
        LayoutManagerType.GRID -> threshold * (layoutManager as GridLayoutManager).spanCount
        LayoutManagerType.STAGGERED_GRID -> threshold * (layoutManager as StaggeredGridLayoutManager).spanCount
        else -> threshold
    }

    fun getLastVisibleItemPosition(layoutManager: RecyclerView.LayoutManager, type: LayoutManagerType): Int = when (type) {
        LayoutManagerType.GRID, LayoutManagerType.LINEAR -> (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // Each span reports its own last visible position, and the largest stands for the whole
        // list.
        LayoutManagerType.STAGGERED_GRID ->
            (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null).maxOrNull() ?: RecyclerView.NO_POSITION
        else -> RecyclerView.NO_POSITION
    }
}

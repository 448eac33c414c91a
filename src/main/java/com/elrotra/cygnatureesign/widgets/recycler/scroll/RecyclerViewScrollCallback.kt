/*
 * Requests the next page from a listener once the last visible item of a RecyclerView comes within
 * visibleThreshold items of the end. Builder resolves the layout manager type and the threshold
 * through RecyclerViewUtil, then passes itself to the secondary constructor. After each request,
 * loading stays false, so later scrolls are ignored until resetLoading is called.
 */
package com.elrotra.cygnatureesign.widgets.recycler.scroll

import androidx.recyclerview.widget.RecyclerView

/**
 * * Listener для скролла ресайкл вью
 */

class RecyclerViewScrollCallback(
    private val visibleThreshold: Int,
    private val layoutManager: RecyclerView.LayoutManager
) : RecyclerView.OnScrollListener() {

    /**
     * The Builder constructor is the only place that sets both lateinit fields. Creating the
     * callback through the primary constructor alone makes onScrolled throw when it first reads
     * them.
     */
    lateinit var layoutManagerType: LayoutManagerType
    lateinit var onScrolledListener: OnScrolledListener

    private var currentPage = 0

    private var previousTotalItemCount = 0

    private var startingPageIndex = 0
    private var loading = true

    constructor(builder: Builder) : this(builder.visibleThreshold, builder.layoutManager) {
        this.layoutManagerType = builder.layoutManagerType
        this.onScrolledListener = builder.onScrolledListener
        if (builder.resetLoadingState) resetState()
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val lastVisibleItemPosition =
            RecyclerViewUtil.getLastVisibleItemPosition(layoutManager, layoutManagerType)
        val itemCount = layoutManager.itemCount
        if (loading) {
            // For example, a last visible position of 12, a threshold of 3 and 15 items give 15 >=
            // 15, so page 1 is requested.
            if (lastVisibleItemPosition + visibleThreshold >= itemCount) {

                loading = false
                // The counter is incremented before the call, so the first request carries page 1.
                currentPage++
                onScrolledListener.onScrolledToBottom(currentPage)
            }
        }
    }

    fun resetLoading() {
        loading = true
    }

    private fun resetState() {
        currentPage = this.startingPageIndex
        previousTotalItemCount = 0
        loading = true
    }

    interface OnScrolledListener {
        fun onScrolledToBottom(page: Int)
    }

    class Builder(layoutManager: RecyclerView.LayoutManager) {

        /**
         * Set this through onScrolledListener before calling build, or the callback constructor
         * fails when it reads the field.
         */
        internal lateinit var onScrolledListener: OnScrolledListener

        internal var resetLoadingState = false

        internal val layoutManager: RecyclerView.LayoutManager = layoutManager

        internal var visibleThreshold: Int = DEFAULT_VISIBLE_THRESHOLD

        internal var layoutManagerType: LayoutManagerType = LayoutManagerType.LINEAR

        fun visibleThreshold(value: Int) =
            apply { this.visibleThreshold = value }

        fun onScrolledListener(value: OnScrolledListener) =
            apply { this.onScrolledListener = value }

        fun resetLoadingState(value: Boolean) =
            apply { this.resetLoadingState = value }

        /**
         * The type is always recomputed here, which overwrites the LINEAR default.
         */
        fun build(): RecyclerViewScrollCallback {
            layoutManagerType = RecyclerViewUtil.computeLayoutManagerType(layoutManager)
            visibleThreshold = RecyclerViewUtil.computeVisibleThreshold(
                layoutManager,
                layoutManagerType,
                visibleThreshold
            )
            return RecyclerViewScrollCallback(this)
        }
    }

    companion object {
        private const val DEFAULT_VISIBLE_THRESHOLD = 7
    }
}

/*
 * Holds the pagination settings: the threshold, an on/off flag and a loading-reset flag.
 */
package com.elrotra.cygnatureesign.widgets.recycler.model

data class RecyclerMainModel(
    var resetLoadingState: Boolean = false,
    var visibleThreshold: Int = 3,
    var enabledPagination: Boolean = false
)

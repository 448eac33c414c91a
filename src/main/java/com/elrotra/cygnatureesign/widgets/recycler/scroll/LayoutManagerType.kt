package com.elrotra.cygnatureesign.widgets.recycler.scroll

/**
 * * Определяем тип разметки recyclerView для последующего определения позиции item
 */

enum class LayoutManagerType {
    /**
     * Passed with the layout manager to read the last visible item position.
     */
    DEFAULT,
    LINEAR,
    GRID,
    STAGGERED_GRID
}

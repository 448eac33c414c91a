package com.elrotra.cygnatureesign.ui.common

import androidx.annotation.LayoutRes
import com.elrotra.cygnatureesign.widgets.OnErrorBtnCallback

/**
 * @param [onInflateLayout] will be used to inflate respective view
 * @param [showProgress] can be used to show loading
 * can be override to modify message based on specific need
 * @param [hideProgress] can be used to hide loading
 * can be override to modify method based on specific need
 * @param [showError] can be used to show error in different mediums like [alert_dialog, flash_bar, inside_the_view]
 * can be override to modify method based on specific need with [tag]
 * @param [showUnAuthorized] can be used to handle 401 response code
 * @param [onSwipeRefreshCompleted] can be used to clean after swipe refresh completed
 */
interface BaseView {

    /**
     * Layout resource placed inside the base layout's rootView, bound to the fragment's data
     * binding type.
     */
    @LayoutRes
    fun onInflateLayout(): Int

    fun showProgress(tag: Any?, message: String)

    fun hideProgress(tag: Any?)

    /**
     * The default tag 5 matches neither 4 nor 6, so BaseFragment shows the error in a dialog.
     */
    fun showError(tag: Any? = 5, errorMessage: String? = null, errorResource: Int? = null)

    fun showError(
        tag: Any?,
        error: String,
        btnText: String,
        btnCallback: OnErrorBtnCallback?
    )

    fun showEmptyView(tag: Any?, emptyMessage: String)

    fun showUnAuthorized(message: String?)

    fun onSwipeRefreshCompleted(tag: Any?)
}

package com.elrotra.cygnatureesign.widgets

/** Runs when the button of an error message is tapped. */
interface OnErrorBtnCallback {
    fun onErrorBtnClicked()
}

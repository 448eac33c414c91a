package com.elrotra.cygnatureesign.utils

/**
 * The app's logger: one tag for the whole app, messages only.
 */
object Log {
    private const val TAG = "ESign"

    fun d(message: String) = d(TAG, message)

    fun d(tag: String, message: String) {
        android.util.Log.d(tag.ifEmpty { TAG }, message)
    }

    fun e(message: String) {
        android.util.Log.e(TAG, message)
    }
}

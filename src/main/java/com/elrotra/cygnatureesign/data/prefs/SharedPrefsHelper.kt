/*
 * Opens the private app_prefs preferences file once, when the helper is constructed from a
 * context.
 */
package com.elrotra.cygnatureesign.data.prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's preferences file. */
class SharedPrefsHelper(context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
}

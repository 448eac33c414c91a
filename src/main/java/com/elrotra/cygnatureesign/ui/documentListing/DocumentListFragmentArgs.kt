/*
 * Holds the required userName navigation argument and converts it to and from a Bundle under the
 * key "userName". fromBundle throws IllegalArgumentException when the key is absent or holds null,
 * so a built instance always has a non-null name.
 */
package com.elrotra.cygnatureesign.ui.documentListing

import android.os.Bundle
import androidx.navigation.NavArgs

data class DocumentListFragmentArgs(
    val userName: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("userName", this.userName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DocumentListFragmentArgs {
            // The class loader is set on the Bundle before any values are read from it.
            bundle.classLoader = DocumentListFragmentArgs::class.java.classLoader
            val __userName : String?
            if (bundle.containsKey("userName")) {
                __userName = bundle.getString("userName")
                if (__userName == null) {
                    throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
            }
            return DocumentListFragmentArgs(__userName)
        }
    }
}

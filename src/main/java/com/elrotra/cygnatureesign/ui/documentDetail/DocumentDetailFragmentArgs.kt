/*
 * Carries the guestToken and host strings a destination needs, writing them into a Bundle with
 * toBundle and reading them back with fromBundle under the same keys. fromBundle throws
 * IllegalArgumentException when either key is absent or holds null, so both values are required
 * and never null.
 */
package com.elrotra.cygnatureesign.ui.documentDetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class DocumentDetailFragmentArgs(
  public val guestToken: String,
  public val host: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("guestToken", this.guestToken)
    result.putString("host", this.host)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DocumentDetailFragmentArgs {
      // Sets the class loader before any value is read, so entries come back using this app's
      // classes.
      bundle.setClassLoader(DocumentDetailFragmentArgs::class.java.classLoader)
      val __guestToken : String?
      if (bundle.containsKey("guestToken")) {
        __guestToken = bundle.getString("guestToken")
        // containsKey is true even when the stored value is null, so a null value is a separate
        // failure from a missing key.
        if (__guestToken == null) {
          throw IllegalArgumentException("Argument \"guestToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"guestToken\" is missing and does not have an android:defaultValue")
      }
      val __host : String?
      if (bundle.containsKey("host")) {
        __host = bundle.getString("host")
        if (__host == null) {
          throw IllegalArgumentException("Argument \"host\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"host\" is missing and does not have an android:defaultValue")
      }
      return DocumentDetailFragmentArgs(__guestToken, __host)
    }
  }
}
